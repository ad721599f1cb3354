/*
 * Wraps one CustomKey in a clickable frame for a keyboard row, holding a KeyView that draws the
 * key face.
 */
package com.ralnomex.ralnomex.keyboard.view.keyview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ralnomex.ralnomex.keyboard.keyboardinflater.CustomKey

class CustomKeyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val isLandscape: Boolean = false,
    var key: CustomKey? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var keyTextView: KeyView
    /**
     * Read from key at construction, so they stay null without a key and ignore later changes to
     * key.
     */
    val repeatable = key?.repeatable
    val codes = key?.codes
    val label = key?.label?.toString()
    val isChangeLanguage = key?.isChangeLanguageKey()

    init {
        isClickable = true

        key?.let {
            keyTextView = KeyView(context, key = it, isLandscape = isLandscape)

            // Edge keys get zero width and weight 1 to share spare row width; others keep a fixed
            // size.
            layoutParams = if (it.isEdge()) LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
            ) else LinearLayout.LayoutParams(
                it.width,
                it.height
            )

            val keyLayoutParams = LayoutParams(it.width, it.height)

            when {
                // Edge key faces sit toward the row's inside.
                it.isLeftEdge() -> keyLayoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                it.isRightEdge() -> keyLayoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                else -> keyLayoutParams.gravity = Gravity.CENTER
            }

            keyTextView.layoutParams = keyLayoutParams
            addView(keyTextView)
        }
    }

    /**
     * Needs a key at construction, since keyTextView is only set then.
     */
    fun updateLabel(newLabel: String) {
        keyTextView.setLabel(newLabel)
    }
}
