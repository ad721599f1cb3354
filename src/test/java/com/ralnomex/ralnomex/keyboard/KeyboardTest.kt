/*
 * Robolectric tests of CustomInputMethodService typing into a plain focused EditText. The @Before
 * creates the service, sets its CustomInputMethodView as the input view and starts input on the
 * field. keys finds every CustomKeyView in the view tree, and tap presses keys by label. The panel
 * tests also start BackendServer and sign a user in, then wait on the main looper for answers to
 * reach the field.
 */
package com.ralnomex.ralnomex.keyboard

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.view.inputmethod.InputMethodInfo
import android.widget.EditText
import android.widget.TextView
import com.ralnomex.ralnomex.waitFor
import com.ralnomex.ralnomex.createSignedInUser
import com.ralnomex.ralnomex.keyboard.view.inputmethodview.CustomInputMethodView
import com.ralnomex.ralnomex.keyboard.view.keyview.CustomKeyView
import com.ralnomex.ralnomex.keyboard.view.setting.KeyboardSettingActivity
import com.ralnomex.standin.BackendServer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The app's keyboard, started as Android starts an input method, typing into a focused field. */
@RunWith(RobolectricTestRunner::class)
class KeyboardTest {
    private lateinit var service: CustomInputMethodService
    private lateinit var keyboard: CustomInputMethodView
    private lateinit var field: EditText

    @Before
    fun startKeyboard() {
        field = EditText(RuntimeEnvironment.getApplication())
        // Focused first, as a field must be before the system starts input on it.
        field.requestFocus()
        service = Robolectric.buildService(CustomInputMethodService::class.java).create().get()
        keyboard = service.onCreateInputView() as CustomInputMethodView
        service.setInputView(keyboard)
        startInput()
    }

    /** Starts input on the field as the system does, through the service's InputMethod. */
    private fun startInput() {
        val info = EditorInfo()
        val connection = field.onCreateInputConnection(info)
        (service.onCreateInputMethodInterface() as InputMethod).startInput(connection, info)
        service.onStartInputView(info, false)
    }

    private fun keys(view: View = keyboard): List<CustomKeyView> = when (view) {
        is CustomKeyView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { keys(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Walks the whole view tree; key returns the first CustomKeyView with that label, and throws
     * if none is shown.
     */
    private fun key(label: String) = keys().first { it.label == label }
    /**
     * A space character maps to the key labelled space; every other character is its own label.
     */
    private fun tap(labels: String) = labels.forEach { key(if (it == ' ') "space" else it.toString()).performClick() }
    private fun tapKey(label: String) = key(label).performClick()

    @Test
    fun keysTypeLettersCapitalsSymbolsDeleteSpaceAndEnter() {
        val language = keys().first { it.isChangeLanguage == true }.getChildAt(0) as TextView
        assertEquals("EN", language.text.toString())

        tap("hi")
        // The expected text shows only O and K capitalised between ⇧ and ⬆.
        tapKey("⇧"); tap("OK"); tapKey("⬆")
        tapKey("space")
        // ?123 switches to symbols for 1 and !, and ABC switches back.
        tapKey("?123"); tap("1!"); tapKey("ABC")
        tap("xyz"); tapKey("⌫")
        tapKey("⏎")
        // xyz lost its z to delete, and enter added a newline.
        assertEquals("hiOK 1!xy\n", field.text.toString())

        // A held delete repeats until it is let go.
        val delete = key("⌫")
        val now = SystemClock.uptimeMillis()
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // 600 ms of held delete removes four characters, !xy and the newline, before the release.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, 5f, 5f, 0))
        ShadowLooper.idleMainLooper()
        assertEquals("hiOK 1", field.text.toString())
    }

    @Test
    fun aSwipeAcrossTheKeysTurnsThePageWithoutTyping() {
        // A 320 px width with the height left to the keyboard, so touch coordinates land on
        // laid-out keys.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0)
        keyboard.layout(0, 0, 320, keyboard.measuredHeight)
        val y = keyboard.height - 80f
        val t = SystemClock.uptimeMillis()
        // Down at 300, move to 160, up at 20, 10 ms apart: a right-to-left swipe across nearly the
        // whole width.
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 160f, MotionEvent.ACTION_UP to 20f)
            .forEachIndexed { i, (action, x) -> keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, x, y, 0)) }
        // The turned page shows the 1 key, and nothing is typed.
        assertTrue(keys().any { it.label == "1" })
        assertEquals("", field.text.toString())
    }

    @Test
    fun enterSendsTheFieldsOwnAction() {
        var action = -1
        field.setSingleLine()
        field.imeOptions = EditorInfo.IME_ACTION_SEND
        field.setOnEditorActionListener { _, id, _ -> action = id; true }
        // Restarted so the service sees the single-line send options in a fresh EditorInfo.
        startInput()
        tap("ok"); tapKey("⏎")
        // Enter runs the field's send action instead of inserting a newline.
        assertEquals(EditorInfo.IME_ACTION_SEND, action)
        assertEquals("ok", field.text.toString())
    }

    @Test
    fun writePanelPutsTheAnswerForFormatAndTonesIntoTheFieldAndUndoRemovesIt() {
        BackendServer.start()
        createSignedInUser()
        field.setText("Hi. ")
        // Cursor after Hi. so the answer is inserted at position 4.
        field.setSelection(4)
        keyboard.top.settingIcon.performClick()
        // The formal slider at its lowest and the other at 4; the bracketed prefix of the expected
        // answer shows these as formal and pessimistic.
        keyboard.settings.formalinformalSeekBar.progress = 0
        keyboard.settings.passemisticOptimisticSeekBar.progress = 4
        keyboard.top.writeTv.performClick()
        assertTrue(keyboard.top.writeTv.isSelected)
        keyboard.writePanel.email.performClick()
        // Tapping the panel's own text field sends later key taps there instead of to the app's
        // field.
        keyboard.writePanel.editTextInKeyBoad.performClick()
        tap("lunch")
        assertEquals("lunch", keyboard.writePanel.editTextInKeyBoad.text.toString())

        keyboard.writePanel.writeTv.performClick()
        // Waits until the answer has been added after the original 4 characters.
        waitFor { field.text.length > 4 }
        assertEquals(
            "Hi. [English | formal, balanced, pessimistic] Subject: lunch\n\nHello,\n\nI am writing about lunch.\n\nBest regards",
            field.text.toString()
        )
        // After an insert, the keep and undo buttons show in the top bar.
        assertEquals(View.VISIBLE, keyboard.top.llActionButtons.visibility)

        // Undo removes only the inserted answer and brings back the normal top buttons.
        keyboard.top.cvUndo.performClick()
        assertEquals("Hi. ", field.text.toString())
        assertEquals(View.VISIBLE, keyboard.top.llButtons.visibility)
        // Back on the keys, they type into the app's field again.
        keyboard.top.sideIcon.performClick()
        tap("ok")
        assertEquals("Hi. ok", field.text.toString())
    }

    @Test
    fun replyAndImproveSendTheirOwnChoices() {
        BackendServer.start()
        createSignedInUser()
        keyboard.top.replyTv.performClick()
        keyboard.replyPanel.editTextInKeyBoad.performClick()
        tap("thanks")
        keyboard.replyPanel.writeTv.performClick()
        waitFor { field.text.isNotEmpty() }
        // A reply with no tone changes reports balanced for all three tones.
        assertEquals("[English | balanced, balanced, balanced] Paragraph about thanks: here is a paragraph on thanks.", field.text.toString())
        keyboard.top.cvKeep.performClick()

        field.setText("")
        keyboard.top.improveTv.performClick()
        // Tone analysis of so good: the expected answer counts 2 words and 1 sentence.
        keyboard.improvePanel.analyzeTone.performClick()
        keyboard.improvePanel.editTextInKeyBoad.performClick()
        tap("so good")
        keyboard.improvePanel.writeTv.performClick()
        waitFor { field.text.isNotEmpty() }
        assertEquals("[English | balanced, balanced, balanced] Analysis: 2 words, 1 sentences; tone reads balanced, balanced, balanced.", field.text.toString())
        // Clear empties the panel's field, not the app's.
        keyboard.improvePanel.clearTextTv.performClick()
        assertEquals("", keyboard.improvePanel.editTextInKeyBoad.text.toString())
    }

    @Test
    fun aFailedRequestLeavesTheFieldAloneAndTheWaitEnds() {
        BackendServer.start()
        createSignedInUser()
        // The backend address is read from this system property, saved here and restored in
        // finally so later tests reach BackendServer again.
        val backend = System.getProperty("ralnomex.backend")
        // Nothing listens on port 1, so the request fails.
        System.setProperty("ralnomex.backend", "http://127.0.0.1:1/")
        try {
            keyboard.top.writeTv.performClick()
            keyboard.writePanel.editTextInKeyBoad.performClick()
            tap("lunch")
            keyboard.writePanel.writeTv.performClick()
            waitFor { keyboard.top.tvWaiting.text == "Could not write, try again" }
            // Three more seconds on the looper let any delayed work after the failure run before
            // the checks.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        } finally {
            System.setProperty("ralnomex.backend", backend)
        }
        // The field stays empty, the spinner is gone, and the normal buttons, not keep and undo,
        // show.
        assertEquals("", field.text.toString())
        assertEquals(View.GONE, keyboard.writePanel.progressBar.visibility)
        assertEquals(View.VISIBLE, keyboard.top.llButtons.visibility)
        assertFalse(keyboard.top.llActionButtons.visibility == View.VISIBLE)
    }

    @Test
    fun settingsActivityNamedByTheInputMethodOpens() {
        val context = RuntimeEnvironment.getApplication()
        // Finds the app's input-method service; single fails unless exactly one resolves.
        val resolved = context.packageManager.queryIntentServices(Intent("android.view.InputMethod"), 0x80)
        // InputMethodInfo reads the settings activity the service declares.
        val info = InputMethodInfo(context, resolved.single())
        assertEquals(KeyboardSettingActivity::class.java.name, info.settingsActivity)
        val intent = Intent().setClassName(context, info.settingsActivity)
        val activity = Robolectric.buildActivity(KeyboardSettingActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
    }
}
