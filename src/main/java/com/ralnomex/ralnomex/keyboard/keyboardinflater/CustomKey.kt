/*
 * Holds one parsed keyboard key: its codes, label, pixel size, repeat flag and text size, plus the
 * edge and change-language flags that the methods below expose as booleans.
 */
package com.ralnomex.ralnomex.keyboard.keyboardinflater

/**
 * One key of a res/xml keyboard, as KeyboardInflater reads it. Sizes are pixels; codes[0] is the
 * code sent when the key is pressed.
 */
class CustomKey(
    val codes: IntArray,
    val label: CharSequence?,
    val repeatable: Boolean,
    val width: Int,
    val height: Int,
    private val edgeFlags: Int,
    private val changeLanguage: Boolean,
    /** Label size from the key's own keyTextSize, or 0 for the keyboard's size. */
    val textSize: Float,
) {
    fun isChangeLanguageKey() = changeLanguage

    /**
     * Edge flags are bits, so keyEdgeFlags "left|right" gives 3, and then both isLeftEdge and
     * isRightEdge hold.
     */
    fun isLeftEdge() = edgeFlags and EDGE_LEFT != 0

    fun isRightEdge() = edgeFlags and EDGE_RIGHT != 0

    fun isEdge() = isLeftEdge() || isRightEdge()

    companion object {
        // The values of android:keyEdgeFlags.
        const val EDGE_LEFT = 1
        const val EDGE_RIGHT = 2
    }
}
