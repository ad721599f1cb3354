/*
 * Small view helpers kept as extension functions inside an object, so callers import them from
 * Extras: a nullable background setter, a clickable terms-and-policy sentence, and full-height
 * sizing.
 */
package com.ralnomex.ralnomex.utility

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnomex.ralnomex.data.util.GlobalConstant

object Extras {

    /** A null id clears the background. */
    fun View.setBackground(drawableId: Int?) {
        if (drawableId == null) background = null else setBackgroundResource(drawableId)
    }

    /** Links the terms and privacy phrases of the acceptance line to their pages. */
    fun TextView.setTermsAndPolicyText(resources: Resources, context: Context) {
        val terms = "Terms of Service"
        val policy = "Privacy Policy"
        val text = SpannableString("By signing up you accept the $terms and the $policy.")
        fun link(phrase: String, url: String) {
            // indexOf finds the phrase's first occurrence; each phrase appears once in the
            // sentence, so the span covers exactly that phrase.
            val start = text.indexOf(phrase)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        link(terms, GlobalConstant.TERMS_OF_SERVICES_URL)
        link(policy, GlobalConstant.PRIVACY_POLICY_URL)
        // Setting the spannable itself keeps the clickable spans on the view.
        setText(text)
        // Without LinkMovementMethod the spans are drawn, but taps never reach their onClick.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /** A bottom sheet laid out to the full screen height. */
    fun View.setupFullHeight() {
        // Reassigning layoutParams requests a new layout; it expects the view to already have
        // layout params.
        layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
    }
}
