package com.ralnomex.ralnomex.keyboard.view.inputmethodview

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

/**
 * Captures one item's views and index when it is created, so every click passes that same set to
 * handleClick.
 */
class CustomInputMethodViewClickListener(
    private val inputMethodView: CustomInputMethodView,
    private val imageView: AppCompatImageView,
    private val textView1: AppCompatTextView,
    private val textView2: AppCompatTextView,
    private val textView3: AppCompatTextView,
    private val index: Int,
    private val cardView: CardView
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The host view is passed both as the receiver and as the first argument, followed by the
        // clicked view.
        inputMethodView.handleClick(
            inputMethodView,
            imageView,
            textView1,
            textView2,
            textView3,
            index,
            cardView,
            view
        )
    }
}
