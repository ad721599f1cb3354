/*
 * Exercises the onboarding pages that the write screen's help button opens, on a MainActivity
 * built before each test with BackendServer started. Onboarding is placed in android.R.id.content
 * rather than in the nav host, so its absence after a click shows that it closed. The keyboard
 * tests steer the set-up path in two ways: the default input method, which setup assigns to
 * another package, and the enabled input method list. PickerShadow records the picker call.
 */
package com.ralnomex.ralnomex.onboarding

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.finishSaves
import com.ralnomex.ralnomex.keyboard.view.dialog.CustomDialog
import com.ralnomex.ralnomex.ui.main.MainActivity
import com.ralnomex.ralnomex.ui.main.onBoarding.OnBoardingFragment
import com.ralnomex.standin.BackendServer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowLooper

/** Onboarding opened by help on the write screen. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {
    private lateinit var activity: MainActivity

    /** Records the input method picker, which Robolectric does not show. */
    @Implements(InputMethodManager::class)
    class PickerShadow : ShadowInputMethodManager() {
        @Implementation
        protected fun showInputMethodPicker() { pickerShown = true }
        companion object { var pickerShown = false }
    }

    @After
    fun saves() = finishSaves()

    @Before
    fun openMain() {
        BackendServer.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The default input method belongs to another package, so the app's own keyboard is never
        // the default here and set-up never counts as finished.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime")
        ShadowLooper.idleMainLooper()
    }

    /**
     * as? yields null once the fragment is removed or replaced, which lets assertNull confirm that
     * onboarding closed.
     */
    private fun onBoarding() = activity.supportFragmentManager.findFragmentById(android.R.id.content) as? OnBoardingFragment
    /**
     * The !! fails fast if onboarding is not open; idling afterwards lets page changes and
     * fragment removal complete.
     */
    private fun click(id: Int) { onBoarding()!!.requireView().findViewById<View>(id).performClick(); ShadowLooper.idleMainLooper() }
    private fun openHelp() {
        activity.findViewById<View>(R.id.help).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun keyboardDialog() = activity.supportFragmentManager.findFragmentByTag("custom_dialog_tag") as? CustomDialog

    @Test
    fun continueWalksThroughFivePagesThenCloses() {
        openHelp()
        val root = onBoarding()!!.requireView()
        val pager = root.findViewById<ViewPager>(R.id.viewPager)
        val image = pager.getChildAt(0).findViewById<ImageView>(R.id.image)
        assertEquals(R.drawable.on_boarding_1, shadowOf(image.drawable).createdFromResId)
        val titles = listOf(R.string.on_boarding_title_2, R.string.on_boarding_title_3, R.string.on_boarding_title_4, R.string.on_boarding_title_5)
        val descs = listOf(R.string.on_boarding_desc_2, R.string.on_boarding_desc_3, R.string.on_boarding_desc_4, R.string.on_boarding_desc_5)
        val colours = listOf(R.color.on_boarding_screen_2_title, R.color.on_boarding_screen_3_title, R.color.on_boarding_screen_4_title, R.color.on_boarding_screen_5_title)
        // Index page maps onto screens 2 to 5: on the first pass page is 0, so after one Continue
        // the pager shows item 1 with on_boarding_title_2 and its colour.
        for (page in 0..3) {
            click(R.id.cont)
            assertEquals(page + 1, pager.currentItem)
            val title = root.findViewById<TextView>(R.id.title)
            assertEquals(activity.getString(titles[page]), title.text.toString())
            assertEquals(activity.getString(descs[page]), root.findViewById<TextView>(R.id.desc).text.toString())
            val colour = ContextCompat.getColor(activity, colours[page])
            assertEquals(colour, title.currentTextColor)
            // Title text and the root background share each page's colour; the cast requires the
            // background to be a plain ColorDrawable.
            assertEquals(colour, (root.background as ColorDrawable).color)
        }
        click(R.id.cont)
        assertNull(onBoarding())
    }

    @Test
    fun skipAndSkipKeyboardClose() {
        openHelp()
        click(R.id.skip)
        assertNull(onBoarding())
        // Help is opened again because the skip closed the first instance.
        openHelp()
        click(R.id.skipKeyboard)
        assertNull(onBoarding())
    }

    @Test
    fun setUpKeyboardAsksToEnableItWhenNotEnabled() {
        openHelp()
        // No enabled input method list is set in this test, so the app's keyboard counts as not
        // enabled and the enable dialog appears.
        click(R.id.write)
        val dialog = keyboardDialog()!!
        assertEquals("Enable keyboard", dialog.requireView().findViewById<TextView>(R.id.title).text.toString())
        dialog.requireView().findViewById<View>(R.id.positive_button).performClick()
        ShadowLooper.idleMainLooper()
        // The positive button opens the input method settings screen and dismisses the dialog; the
        // negative one below only dismisses it.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertNull(keyboardDialog())
        click(R.id.write)
        keyboardDialog()!!.requireView().findViewById<View>(R.id.negative_button).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(keyboardDialog())
    }

    @Test
    @Config(shadows = [PickerShadow::class])
    fun setUpKeyboardOpensThePickerWhenEnabledButNotDefault() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Listing an input method from the app's own package as enabled, while the default is
        // still the other package, sends set-up down the picker path instead of the dialog.
        val ours = InputMethodInfo(activity.packageName, "${activity.packageName}.Keyboard", "Keyboard", null)
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(ours))
        PickerShadow.pickerShown = false
        openHelp()
        click(R.id.write)
        assertNull(keyboardDialog())
        // The picker is called after a delay on the main looper, which 500 ms of idled time
        // covers.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(PickerShadow.pickerShown)
    }
}
