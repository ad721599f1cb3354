/*
 * Drives app start-up under Robolectric, with BackendServer started before each test and
 * finishSaves run after it. Each test builds StartActivity or MainActivity fresh, then advances
 * the main looper so that posted navigation and delayed handoffs run before the assertions. The
 * login tests first write or clear the stored email. MainActivity chooses between the sign-up and
 * account screens from that email and exposes the outcome in MainActivity.IS_LOGGED_IN.
 */
package com.ralnomex.ralnomex.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.finishSaves
import com.ralnomex.ralnomex.onStore
import com.ralnomex.ralnomex.waitFor
import com.ralnomex.ralnomex.createSignedInUser
import com.ralnomex.ralnomex.ui.main.MainActivity
import com.ralnomex.ralnomex.ui.start.SplashFragment
import com.ralnomex.ralnomex.ui.start.StartActivity
import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.standin.BackendServer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** The Retrofit service takes the backend address once, when the first screen asks for it. */
    @After
    fun saves() = finishSaves()

    @Before
    fun backend() {
        BackendServer.start()
    }

    /**
     * Clears the whole preference store before writing, so values left by an earlier test never
     * leak in; a null email leaves the store empty, which the app reads as logged out.
     */
    private fun storeEmail(email: String?) = onStore { store ->
        store.edit {
            it.clear()
            if (email != null) it[Utils.EMAIL] = email
        }
    }

    private fun mainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.bar() = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)

    private fun MainActivity.destination() = findNavController(R.id.mainHostFragment).currentDestination?.id

    @Test
    fun splashOpensMainActivity() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Advancing exactly SPLASH_MILLIS of main-looper time fires the splash's delayed handoff;
        // without it nextStartedActivity is still null and the class-name assertion fails.
        ShadowLooper.idleMainLooper(SplashFragment.SPLASH_MILLIS, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        assertTrue(start.isFinishing)
    }

    @Test
    fun aLinkOpenedWhileStartRunsReplacesItsIntent() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://writer-app.example/invite"))
        // newIntent delivers the link through onNewIntent after setup, so the assertion holds only
        // if the activity replaces the intent that getIntent returns.
        start.newIntent(link)
        assertEquals(link.data, start.get().intent.data)
    }

    @Test
    fun mainActivityOpensOnWriteWithBarAndSavedTab() {
        val main = mainActivity()
        assertEquals(R.id.writeFragment, main.destination())
        assertEquals(View.VISIBLE, main.bar().visibility)
        main.bar().selectedItemId = R.id.savedFragment
        // Selecting a bar item navigates through work posted to the main looper, so the looper is
        // idled before the destination is read.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.savedFragment, main.destination())
        assertEquals(View.VISIBLE, main.bar().visibility)
    }

    @Test
    fun loggedOutAccountTabGoesToSignUpWithoutBar() {
        storeEmail(null)
        val main = mainActivity()
        // IS_LOGGED_IN is settled only after the store is read; clicking the tab before waiting
        // could route before the login state is known.
        waitFor { !MainActivity.IS_LOGGED_IN }
        main.bar().selectedItemId = R.id.accountFragment
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.signUpFragment, main.destination())
        // The sign-up screen hides the bottom bar, while the account screen below keeps it
        // visible.
        assertEquals(View.GONE, main.bar().visibility)
    }

    @Test
    fun loggedInAccountTabShowsAccountWithBar() {
        // createSignedInUser supplies an account whose email, once stored, makes MainActivity
        // treat the session as logged in.
        storeEmail(createSignedInUser().email)
        // A device always has a default keyboard, which the account screen reads.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME")
        val main = mainActivity()
        waitFor { MainActivity.IS_LOGGED_IN }
        main.bar().selectedItemId = R.id.accountFragment
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.accountFragment, main.destination())
        assertEquals(View.VISIBLE, main.bar().visibility)
    }
}
