/*
 * Draws one key as a single-line, centred label over a rounded background that changes with the
 * pressed state. The init block reads key colours and the board's text colour and size from theme
 * attributes, and scales the text for landscape. It builds one layered face for the pressed state
 * and one for all others. A CustomKey, when given, supplies the label and may override the text
 * size.
 */
package com.ralnomex.ralnomex.keyboard.view.keyview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.keyboard.keyboardinflater.CustomKey

/**
 * The visible face of one key: its label on a rounded key with a shadow. Colours come from the
 * KeyView and CustomInputMethodView attributes of the keyboard's theme.
 */
class KeyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val key: CustomKey? = null,
    val isLandscape: Boolean = false,
) : AppCompatTextView(context, attrs) {

    init {
        // CustomKeyView takes the touches; the key face shows its pressed state.
        isDuplicateParentStateEnabled = true
        gravity = Gravity.CENTER
        maxLines = 1

        val keyAttrs = context.obtainStyledAttributes(attrs, R.styleable.KeyView)
        // Each colour falls back to an app colour resource when the theme does not set it.
        val normal = keyAttrs.getColor(R.styleable.KeyView_keyNormalBackground, color(R.color.default_key_normal_background_color))
        val pressed = keyAttrs.getColor(R.styleable.KeyView_keyPressedBackground, color(R.color.default_key_pressed_background_color))
        val shadow = keyAttrs.getColor(R.styleable.KeyView_keyShadowColor, color(R.color.default_key_shadow_color))
        keyAttrs.recycle()

        val boardAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomInputMethodView)
        setTextColor(boardAttrs.getColor(R.styleable.CustomInputMethodView_keyTextColor, color(R.color.default_key_label_color)))
        val boardTextSize = boardAttrs.getDimension(
            R.styleable.CustomInputMethodView_keyTextSize,
            resources.getDimension(R.dimen.default_key_text_size)
        )
        boardAttrs.recycle()

        // Landscape keys are lower, so their labels are a little smaller.
        val size = (key?.textSize?.takeIf { it > 0f } ?: boardTextSize) * if (isLandscape) 0.85f else 1f
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

        val inset = (resources.displayMetrics.density * 3).toInt()
        background = StateListDrawable().apply {
            // The pressed state is added first because the empty state set matches every state,
            // and the first match wins.
            addState(intArrayOf(android.R.attr.state_pressed), face(pressed, shadow, inset))
            addState(intArrayOf(), face(normal, shadow, inset))
        }
        key?.label?.let { text = it }
    }

    fun setLabel(label: String) {
        text = label
    }

    private fun color(res: Int) = ContextCompat.getColor(context, res)

    /** A rounded key of the given colour over a shadow one pixel row lower, with room around it. */
    private fun face(fill: Int, shadow: Int, inset: Int): LayerDrawable {
        // With inset 6, corners round by 12 px and the face sits 6 px in on every side. The shadow
        // spans from 9 px below the top to 3 px above the bottom, so a 3 px band of shadow shows
        // under the face.
        val radius = inset * 2f
        val under = GradientDrawable().apply { setColor(shadow); cornerRadius = radius }
        val top = GradientDrawable().apply { setColor(fill); cornerRadius = radius }
        return LayerDrawable(arrayOf(under, top)).apply {
            setLayerInset(0, inset, inset + inset / 2, inset, inset / 2)
            setLayerInset(1, inset, inset, inset, inset)
        }
    }
}
