/*
 * Runs the keyboard as an input method: onCreateInputView inflates its layout and makes the
 * service the keyboard view's action listener, and onKey turns each key code into a page change, a
 * keyboard switch, a deletion, an enter or typed text. Typing and deleting go to
 * keyboardNormal.writeField once enableWriteMode has set one, otherwise to the app's field through
 * the current input connection. onWriteResult records what it puts in so undoLastResultCommitted
 * can take it back.
 */
package com.ralnomex.ralnomex.keyboard

import android.inputmethodservice.InputMethodService
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.databinding.KeyboardBinding
import com.ralnomex.ralnomex.keyboard.view.inputmethodview.KeyboardActionListener

/**
 * The app's input method: the `keyboard` layout as its input view, typing into the app's field
 * through the current input connection, or into the AI panel's field while that is being written.
 */
class CustomInputMethodService : InputMethodService(), KeyboardActionListener {

    /**
     * Set in onCreateInputView; the key and swipe callbacks come from the view it binds, so they
     * run only after it is set.
     */
    private lateinit var binding: KeyboardBinding

    /** The last AI result put into the app's field, for undo. */
    private var lastResult: String? = null

    override fun onCreate() {
        super.onCreate()
        NetWorkingInitializer.setUp(this)
    }

    override fun onCreateInputView(): View {
        binding = KeyboardBinding.inflate(layoutInflater)
        binding.keyboardNormal.keyboardActionListener = this
        return binding.root
    }

    /**
     * When restarting is true the editor is the same one, so lastResult is kept and undo still
     * works.
     */
    override fun onStartInput(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        // Another field: the last result is not in it, so there is nothing to undo.
        if (!restarting) lastResult = null
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray) {
        val view = binding.keyboardNormal
        // A code matching no branch is typed as that Unicode code point, e.g. 97 gives a; a value
        // that is not a valid code point makes Character.toChars throw.
        when (primaryCode) {
            code(R.integer.keycode_delete) -> delete()
            code(R.integer.keycode_shift) -> view.showPage(R.xml.qwerty_shift)
            code(R.integer.keycode_unshift), code(R.integer.keycode_abc) -> view.showPage(R.xml.qwerty)
            code(R.integer.keycode_sym) -> view.showPage(R.xml.qwerty_symbol)
            // false lets the switch go to other input methods too, not only to this one's
            // subtypes.
            code(R.integer.keycode_switch_next_keyboard) -> switchToNextInputMethod(false)
            code(R.integer.keycode_space) -> type(" ")
            code(R.integer.keycode_newline) -> enter()
            else -> type(String(Character.toChars(primaryCode)))
        }
    }

    override fun onSwipeLeft() = onChangeKeyboardSwipe(KeyboardActionListener.SWIPE_DIRECTION_LEFT)

    override fun onSwipeRight() = onChangeKeyboardSwipe(KeyboardActionListener.SWIPE_DIRECTION_RIGHT)

    override fun onSwipeDown() = requestHideSelf(0)

    // Nothing lies above the keyboard, so an upward swipe only ends the touch.
    override fun onSwipeUp() {}

    override fun onChangeKeyboardSwipe(direction: Int) = binding.keyboardNormal.turnPage(direction)

    override fun onWriteResult(result: String) {
        // With no field connected the result is dropped and lastResult keeps its old value.
        val ic = currentInputConnection ?: return
        // Position 1 leaves the cursor just after the inserted text, which the check in undo
        // relies on.
        ic.commitText(result, 1)
        lastResult = result
        Log.d(TAG, "result of ${result.length} characters put into the field")
    }

    override fun undoLastResultCommitted() {
        val result = lastResult ?: return
        val ic = currentInputConnection ?: return
        // Only while the result still sits just before the cursor, so no other text goes.
        if (ic.getTextBeforeCursor(result.length, 0)?.toString() == result) {
            // E.g. lastResult Hello with ...Hello before the cursor: five characters match and are
            // deleted; after typing ! the last five read ello! and nothing goes.
            ic.deleteSurroundingText(result.length, 0)
        }
        lastResult = null
    }

    override fun enableWriteMode(et: EditText) {
        binding.keyboardNormal.writeField = et
    }

    private fun code(res: Int) = resources.getInteger(res)

    private fun type(text: String) {
        val field = binding.keyboardNormal.writeField
        if (field != null) {
            // selectionStart is -1 when the field has no cursor, which becomes 0; start 5 and end
            // 2 from a backward drag give replace(2, 5, text).
            val start = field.selectionStart.coerceAtLeast(0)
            val end = field.selectionEnd.coerceAtLeast(0)
            field.text.replace(minOf(start, end), maxOf(start, end), text)
        } else {
            currentInputConnection?.commitText(text, 1)
        }
    }

    private fun delete() {
        val field = binding.keyboardNormal.writeField
        if (field != null) {
            val start = minOf(field.selectionStart, field.selectionEnd).coerceAtLeast(0)
            val end = maxOf(field.selectionStart, field.selectionEnd).coerceAtLeast(0)
            // A selection is removed; otherwise the one character before the cursor is, and
            // nothing at position 0.
            if (start != end) field.text.delete(start, end) else if (start > 0) field.text.delete(start - 1, start)
            return
        }
        val ic = currentInputConnection ?: return
        // No selection deletes one code point before the cursor; with a selection, committing an
        // empty string replaces it.
        if (ic.getSelectedText(0).isNullOrEmpty()) ic.deleteSurroundingTextInCodePoints(1, 0)
        else ic.commitText("", 1)
    }

    /** The field's own action (go, send, next…) when it asks for one, else a new line. */
    private fun enter() {
        val info = currentInputEditorInfo
        val action = info.imeOptions and EditorInfo.IME_MASK_ACTION
        // E.g. a field with IME_ACTION_SEND gets performEditorAction(SEND), but a line break if it
        // also sets IME_FLAG_NO_ENTER_ACTION or the write field is active.
        val wantsAction = binding.keyboardNormal.writeField == null &&
            info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION == 0 &&
            action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED
        if (wantsAction) currentInputConnection?.performEditorAction(action) else type("\n")
    }

    companion object {
        private const val TAG = "CustomInputMethodService"
    }
}
