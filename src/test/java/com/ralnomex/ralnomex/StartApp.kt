/*
 * Drives the whole app once under Robolectric with native graphics. It starts BackendServer, lets
 * StartActivity's splash hand over to MainActivity, and brings up the keyboard service on a
 * focused field; for each screen it prints the visible texts and saves a PNG. The order matters
 * because each step uses the activity or intent the step before produced.
 */
package com.ralnomex.ralnomex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import com.ralnomex.ralnomex.keyboard.CustomInputMethodService
import com.ralnomex.ralnomex.ui.main.MainActivity
import com.ralnomex.ralnomex.ui.start.SplashFragment
import com.ralnomex.ralnomex.ui.start.StartActivity
import com.ralnomex.standin.BackendServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: starts the backend stand-in and the app as Android would (here under
 * Robolectric), follows StartActivity to MainActivity, starts the keyboard on a field and prints
 * what each screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        println("Backend stand-in: " + BackendServer.start())
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        show("StartActivity", start)
        // Advances the main looper's clock by the splash delay, so SplashFragment's posted
        // navigation runs and StartActivity asks for MainActivity.
        ShadowLooper.idleMainLooper(SplashFragment.SPLASH_MILLIS, TimeUnit.MILLISECONDS)
        // nextStartedActivity is the intent StartActivity fired; building MainActivity from it
        // gives it that intent's extras and flags.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        show("MainActivity", main)

        // The keyboard, started as Android starts an input method on a focused field.
        val keyboardService = Robolectric.buildService(CustomInputMethodService::class.java).create().get()
        // These calls follow the system's order: create the input view, attach it, bind the
        // field's connection through InputMethod.startInput, then show the input view.
        val keyboard = keyboardService.onCreateInputView()
        keyboardService.setInputView(keyboard)
        val field = EditText(main).apply { requestFocus() }
        val info = EditorInfo()
        (keyboardService.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(info), info)
        keyboardService.onStartInputView(info, false)
        // Exactly 822 px wide with the height left to the keyboard, then laid out at that size so
        // draw has non-zero bounds.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(KEYBOARD_WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        keyboard.layout(0, 0, keyboard.measuredWidth, keyboard.measuredHeight)
        show("Keyboard", keyboard)
    }

    private fun show(name: String, activity: Activity) = show(name, activity.window.decorView)

    private fun show(name: String, root: View) {
        println("== $name")
        texts(root).forEach { println("   $it") }
        try {
            // createBitmap rejects zero sizes, so a view that was never laid out still gets a 1×1
            // bitmap.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: ${file.path}")
        } catch (e: Throwable) {
            println("   no picture: native graphics did not load (${e.javaClass.simpleName})")
        }
    }

    private companion object {
        const val KEYBOARD_WIDTH = 822
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree. A TextView yields its text, or its hint in
        // brackets when the text is blank, and nothing when both are missing.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
