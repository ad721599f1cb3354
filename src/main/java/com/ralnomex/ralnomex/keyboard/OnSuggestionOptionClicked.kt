/*
 * Single-method callback that passes the clicked option's text to its implementer.
 */
package com.ralnomex.ralnomex.keyboard

interface OnSuggestionOptionClicked {
    fun onOptionClicked(text: String)
}
