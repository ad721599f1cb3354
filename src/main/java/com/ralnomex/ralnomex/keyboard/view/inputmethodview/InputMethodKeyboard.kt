/*
 * Turns parsed key rows into rows of CustomKeyView objects and stores them per keyboard type, so
 * each layout's views are built once and then looked up by type.
 */
package com.ralnomex.ralnomex.keyboard.view.inputmethodview

import android.content.Context
import android.util.SparseArray
import com.ralnomex.ralnomex.keyboard.keyboardinflater.CustomKey
import com.ralnomex.ralnomex.keyboard.view.keyview.CustomKeyView

class InputMethodKeyboard {

    /**
     * Keyed by type; each value holds rows of key views.
     */
    var pages: SparseArray<List<List<CustomKeyView>>> = SparseArray()

    fun generateKeyViews(
        context: Context,
        type: Int,
        keys: List<List<CustomKey>>,
        keyboardLanguage: String,
        isLandscape: Boolean
    ) {
        val rows = ArrayList<List<CustomKeyView>>()

        for (row in keys) {
            val rowViews = ArrayList<CustomKeyView>()

            for (key in row) {
                val keyView = CustomKeyView(
                    context,
                    key = key,
                    isLandscape = isLandscape
                )

                // Language-switch keys show the current keyboard language instead of their own
                // label.
                if (key.isChangeLanguageKey()) {
                    keyView.updateLabel(keyboardLanguage)
                }

                rowViews.add(keyView)
            }

            rows.add(rowViews.toMutableList())
            rowViews.clear()
        }

        // Calling again with a type already stored replaces its earlier page.
        pages.append(type, rows)
    }
}
