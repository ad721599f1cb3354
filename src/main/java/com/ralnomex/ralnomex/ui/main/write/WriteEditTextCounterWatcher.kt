/*
 * Shows a live character count for a text field: on every text change it writes the field's
 * current length, over a fixed 2000, into the binding's counter view.
 */
package com.ralnomex.ralnomex.ui.main.write

import android.text.Editable
import android.text.TextWatcher

import com.ralnomex.ralnomex.databinding.FragmentWriteLayoutBinding

class WriteEditTextCounterWatcher(private val binding: FragmentWriteLayoutBinding): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        binding.writeEdittextCounter.setText(s.length.toString() + " / 2000")
    }
    override fun afterTextChanged(s: Editable) {}
}
