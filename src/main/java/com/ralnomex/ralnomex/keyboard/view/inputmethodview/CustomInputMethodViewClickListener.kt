/*
 * Routes a click on any view it is set on to inputMethodView.handleClick. It passes along the
 * setting icon, three tabs, index and prompt card fixed at construction, together with the clicked
 * view, so one handler method serves every such view.
 */
package com.ralnomex.ralnomex.keyboard.view.inputmethodview

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

class CustomInputMethodViewClickListener(
    private val inputMethodView: CustomInputMethodView,
    private val settingIcon: AppCompatImageView,
    private val writeTab: AppCompatTextView,
    private val replyTab: AppCompatTextView,
    private val improveTab: AppCompatTextView,
    private val index: Int,
    private val promptCard: CardView
) : View.OnClickListener {
    override fun onClick(view: View) {
        inputMethodView.handleClick(
            inputMethodView,
            settingIcon,
            writeTab,
            replyTab,
            improveTab,
            index,
            promptCard,
            view
        )
    }
}
