/*
 * Activity that only runs the base onCreate and sets no content view or settings screen.
 */
package com.ralnomex.ralnomex.keyboard.view.setting

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class KeyboardSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
