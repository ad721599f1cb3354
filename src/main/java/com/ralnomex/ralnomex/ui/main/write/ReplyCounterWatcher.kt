/*
 * Keeps the reply counter view showing the current text length against 2000 after every edit.
 */
package com.ralnomex.ralnomex.ui.main.write

import android.text.Editable
import android.text.TextWatcher
import com.ralnomex.ralnomex.databinding.FragmentReplyLayoutBinding

class ReplyCounterWatcher(private val binding: FragmentReplyLayoutBinding): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Takes the full length, not count, so typing "hi" after "hey" shows "5 / 2000".
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val textLength = s.length
        binding.replyEdittextCounter.text =
            "${textLength} / 2000"
    }

    override fun afterTextChanged(s: Editable) {}

}
