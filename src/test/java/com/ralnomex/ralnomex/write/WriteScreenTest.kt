/*
 * Runs the signed-in write screen against BackendServer. It covers each tab's answer, the tone and
 * language options, the clipboard and counter controls, usage counting, and failure with no
 * connection. Setup stores the new user's email before it builds MainActivity, and it keeps the
 * controller so that a test can recreate the activity. Lookups go through a tab's layout first.
 * send() presses the shared action button and waits on that tab's result text.
 */
package com.ralnomex.ralnomex.write

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.ralnomex.ralnomex.waitFor
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.finishSaves
import com.ralnomex.ralnomex.onStore
import com.ralnomex.ralnomex.setOnline
import com.ralnomex.ralnomex.createSignedInUser
import com.ralnomex.ralnomex.ui.main.MainActivity
import com.ralnomex.ralnomex.ui.main.write.WriteFragment
import com.ralnomex.ralnomex.ui.main.write.WriteViewModel
import com.ralnomex.ralnomex.unreachableRepository
import com.ralnomex.ralnomex.utility.Status
import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore
import com.ralnomex.standin.BackendServer
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The write screen, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WriteScreenTest {
    /**
     * Integer preference named USAGE, read straight from the DataStore to follow how many results
     * have been counted.
     */
    private val uses = intPreferencesKey("USAGE")
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * The write fragment's view; it belongs to one activity instance and must be fetched again
     * after a recreate.
     */
    private lateinit var root: View

    @After
    fun saves() = finishSaves()

    @Before
    fun signInAndOpen() {
        BackendServer.start()
        setOnline(true)
        val user = createSignedInUser()
        val app = RuntimeEnvironment.getApplication()
        // The store is cleared and given the email before the activity is built, because the
        // activity reads it on start.
        onStore { store -> store.edit { it.clear(); it[Utils.EMAIL] = user.email } }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        waitFor { MainActivity.IS_LOGGED_IN }
        root = fragment().requireView()
    }

    /** The connectivity service of the context Koin gave NetworkHelper (the first test's app). */

    private fun fragment() = (activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment)
        .childFragmentManager.fragments.first() as WriteFragment

    /**
     * Looks inside a tab's layout first, since ids such as tabLayout occur in more than one tab.
     */
    private fun <T : View> find(layout: Int, id: Int): T = root.findViewById<View>(layout).findViewById(id)
    private fun text(layout: Int, id: Int) = find<TextView>(layout, id).text.toString()
    private fun type(layout: Int, id: Int, value: String) = find<TextView>(layout, id).setText(value)
    private fun click(id: Int) = root.findViewById<View>(id).performClick()

    /** Presses the action button and waits for the tab's result panel to show [expected]. */
    private fun send(layout: Int, responseText: Int, expected: String): String {
        click(R.id.write)
        // Waiting on contains rather than on equality tolerates the rest of the answer; the full
        // text is returned for exact checks.
        waitFor { text(layout, responseText).contains(expected) }
        return text(layout, responseText)
    }

    /** A tap at the start of a tone slider sets it to 0 (formal / assertive / optimistic). */
    private fun tapStart(layout: Int, slider: Int) {
        val view = find<View>(layout, slider)
        val t = SystemClock.uptimeMillis()
        // The touch lands at x = 1, at the left edge, and halfway down: for a view 40 px high, y
        // is 20.
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, y, 0))
        // Down and then up 50 ms later makes a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, y, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun writeShowsTheAnswerForFormatTonesAndLanguage() {
        val w = R.id.fragmentWriteLayout
        // Tab index 3 is the format whose answer opens with a Subject: line.
        find<TabLayout>(w, R.id.tabLayout).getTabAt(3)!!.select()
        tapStart(w, R.id.formalWriteToneSlider)
        find<AutoCompleteTextView>(w, R.id.input_language).setText("Spanish", false)
        type(w, R.id.writeEdittext, "a raise")
        val answer = send(w, R.id.responseWriteText, "Subject: a raise")
        // Only the formal slider was moved to its start, so the tone reads formal first and
        // balanced for the two untouched sliders; the language is the one typed.
        assertEquals("[Spanish | formal, balanced, balanced] Subject: a raise", answer.lines().first())
        assertTrue(find<View>(w, R.id.responseWriteLayout).isVisible)
    }

    @Test
    fun replyShowsTheAnswerForMessageAndContext() {
        click(R.id.replyTabLayout)
        val r = R.id.fragmentReplyLayout
        // The shared action button is relabelled for each tab, here as Reply.
        assertEquals("Reply", root.findViewById<TextView>(R.id.write).text)
        type(r, R.id.replyEdittext, "Are you free on Monday?")
        type(r, R.id.replyContext, "free at 8PM")
        assertEquals(
            "[English | balanced, balanced, balanced] Reply to \"Are you free on Monday?\" (free at 8PM): " +
                "thank you for your message, here is my answer.",
            send(r, R.id.responseReplyText, "Reply to")
        )
    }

    @Test
    fun replyTabStaysAfterRotation() {
        click(R.id.replyTabLayout)
        controller.recreate()
        // recreate() destroys and rebuilds the activity, so activity and root are fetched again;
        // send then waits on the reply panel, which answers only if the reply tab survived.
        activity = controller.get()
        root = fragment().requireView()
        type(R.id.fragmentReplyLayout, R.id.replyEdittext, "Lunch?")
        send(R.id.fragmentReplyLayout, R.id.responseReplyText, "Reply to \"Lunch?\"")
    }

    @Test
    fun improveCorrectsAndAnalyses() {
        click(R.id.improveTabLayout)
        val i = R.id.fragmentImproveLayout
        type(i, R.id.improveEdittext, "apples  are grown from seed")
        // The double space is removed, the first letter is capitalised and a full stop is added.
        assertTrue(send(i, R.id.responseImproveText, "Corrected").endsWith("Corrected: Apples are grown from seed."))
        find<TabLayout>(i, R.id.tabLayout).getTabAt(1)!!.select()
        assertEquals("Analyse", root.findViewById<TextView>(R.id.write).text)
        assertFalse(find<View>(i, R.id.writingTonesLayout).isVisible)
        // The analysis counts the input's five words and one sentence, and the tone sliders stay
        // hidden on the analyse tab.
        assertTrue(send(i, R.id.responseImproveText, "Analysis").endsWith("Analysis: 5 words, 1 sentences; tone reads balanced, balanced, balanced."))
    }

    @Test
    fun copyPasteClearAndCounter() {
        val w = R.id.fragmentWriteLayout
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "running"))
        find<View>(w, R.id.paste).performClick()
        assertEquals("running", text(w, R.id.writeEdittext))
        // The counter shows typed characters over 2000: running has 7.
        assertEquals("7 / 2000", text(w, R.id.writeEdittextCounter))
        // Paste hides once the field holds text and reappears after clearing.
        assertFalse(find<View>(w, R.id.paste).isVisible)
        send(w, R.id.responseWriteText, "Paragraph about running")
        find<View>(w, R.id.copy).performClick()
        assertEquals(text(w, R.id.responseWriteText), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied Text to Clipboard", ShadowToast.getTextOfLatestToast())
        find<View>(w, R.id.clearText).performClick()
        assertEquals("", text(w, R.id.writeEdittext))
        assertEquals("0 / 2000", text(w, R.id.writeEdittextCounter))
        assertFalse(find<View>(w, R.id.responseWriteLayout).isVisible)
        assertTrue(find<View>(w, R.id.paste).isVisible)
    }

    @Test
    fun usageCountAsksNotificationsOnSecondAndReviewOnFifth() {
        val w = R.id.fragmentWriteLayout
        val app = RuntimeEnvironment.getApplication()
        fun stored() = onStore { it.data.first()[uses] }
        // Null until the activity has requested a permission.
        fun asked() = shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList()
        for (n in 1..5) {
            type(w, R.id.writeEdittext, "topic $n")
            send(w, R.id.responseWriteText, "topic $n")
            // Each result increments the stored count, so after the nth send it must equal n; the
            // first result asks for nothing, and the second requests notification permission.
            waitFor { stored() == n }
            if (n == 1) assertNull(asked())
            if (n == 2) waitFor { asked() == listOf(Manifest.permission.POST_NOTIFICATIONS) }
        }
        // The fifth result starts Play's review flow, which binds the store's review service.
        waitFor {
            // generateSequence drains started services until none remain, looking for the one the
            // fifth result starts.
            generateSequence { shadowOf(app).nextStartedService }
                .any { it.action == "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE" }
        }
    }

    @Test
    fun emptyPromptShowsTheAlert() {
        click(R.id.write)
        ShadowLooper.idleMainLooper()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Type in your prompt so QuillMate can write for you.", shadowOf(alert).message)
    }

    @Test
    fun noNetworkEndsProgressWithoutResult() {
        setOnline(false)
        val w = R.id.fragmentWriteLayout
        type(w, R.id.writeEdittext, "no network")
        click(R.id.write)
        // The failure is read from the view model's LiveData, since nothing is drawn for it.
        waitFor { fragment().viewModel.writeResponse.value?.status == Status.ERROR }
        assertEquals("No internet connection", fragment().viewModel.writeResponse.value?.message)
        // The elvis covers a run where no dialog was ever shown; either way, no dialog may still
        // be showing.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        assertFalse(find<View>(w, R.id.responseWriteLayout).isVisible)
    }

    @Test
    fun aLostConnectionEndsWithAnError() {
        // Built outside the screen with a repository that cannot reach the backend, and with the
        // other dependency taken from Koin's global container by type.
        val model = WriteViewModel(unreachableRepository(), GlobalContext.get().get())
        model.write("Bearer token", "lost")
        waitFor { model.writeResponse.value?.status == Status.ERROR }
    }
}
