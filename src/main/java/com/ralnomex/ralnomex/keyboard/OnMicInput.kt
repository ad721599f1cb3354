/*
 * Single-method callback that hands one text string to its implementer.
 */
package com.ralnomex.ralnomex.keyboard

interface OnMicInput {
    fun onMicInput(text: String)
}
