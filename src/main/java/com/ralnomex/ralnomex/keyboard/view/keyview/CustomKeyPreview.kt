/*
 * Frame layout for a key preview that carries its own integer x and y, both starting at zero.
 */
package com.ralnomex.ralnomex.keyboard.view.keyview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CustomKeyPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var x = 0
    var y = 0
}
