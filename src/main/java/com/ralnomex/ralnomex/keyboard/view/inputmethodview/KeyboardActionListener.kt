/*
 * Callbacks a keyboard view uses to report key codes, swipes, keyboard switching and write results
 * to its host; the companion constants give left as -1 and right as 1.
 */
package com.ralnomex.ralnomex.keyboard.view.inputmethodview

import android.widget.EditText

interface KeyboardActionListener {

    fun onKey(primaryCode: Int, keyCodes: IntArray)
    fun onSwipeLeft()
    fun onSwipeRight()
    fun onSwipeDown()
    fun onSwipeUp()
    fun onChangeKeyboardSwipe(direction: Int)
    fun onWriteResult(result: String)
    fun undoLastResultCommitted()
    fun enableWriteMode(et: EditText)

    companion object {
        const val SWIPE_DIRECTION_LEFT = -1
        const val SWIPE_DIRECTION_RIGHT = 1
    }
}
