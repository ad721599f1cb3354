/*
 * Shows the dialog_view_keyboard layout with a title, a message and two buttons whose texts come
 * from the fragment arguments. Builder collects the texts into a Bundle and the listener into a
 * field, and build() hands both to a new CustomDialog. Button taps go to the listener when there
 * is one, and dismiss the dialog otherwise.
 */
package com.ralnomex.ralnomex.keyboard.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralnomex.ralnomex.R

/**
 * A two-button dialog built with Builder. The texts travel in the arguments so they survive
 * recreation; the listener does not, so a recreated dialog's buttons only dismiss it.
 */
class CustomDialog : DialogFragment() {

    interface Listener {
        fun onPositiveSelect(dialog: CustomDialog)
        fun onNegativeSelect(dialog: CustomDialog)
    }

    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_view_keyboard, container, false)
        // This throws when the dialog was created without arguments, which Builder always
        // supplies; a text that was never set shows as empty.
        val args = requireArguments()
        view.findViewById<TextView>(R.id.title).text = args.getString(TITLE)
        view.findViewById<TextView>(R.id.message).text = args.getString(MESSAGE)
        view.findViewById<TextView>(R.id.positive_button).apply {
            text = args.getString(POSITIVE)
            // onPositiveSelect returns Unit, never null, so with a listener the dialog stays open
            // until the listener dismisses it.
            setOnClickListener { listener?.onPositiveSelect(this@CustomDialog) ?: dismiss() }
        }
        view.findViewById<TextView>(R.id.negative_button).apply {
            text = args.getString(NEGATIVE)
            setOnClickListener { listener?.onNegativeSelect(this@CustomDialog) ?: dismiss() }
        }
        return view
    }

    class Builder {
        private val args = Bundle()
        private var listener: Listener? = null

        /**
         * Each setter returns the same Builder so calls chain, and setting a text twice keeps the
         * last one.
         */
        fun title(title: String) = apply { args.putString(TITLE, title) }
        fun message(message: String) = apply { args.putString(MESSAGE, message) }
        fun positiveText(text: String) = apply { args.putString(POSITIVE, text) }
        fun negativeText(text: String) = apply { args.putString(NEGATIVE, text) }
        fun listener(listener: Listener) = apply { this.listener = listener }

        fun build() = CustomDialog().also {
            it.arguments = args
            it.listener = listener
        }
    }

    private companion object {
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val POSITIVE = "positive"
        const val NEGATIVE = "negative"
    }
}
