/*
 * Checks the logged-out account flows against Firebase Auth, Firestore and BackendServer: email
 * sign-up, login, password reset and a delivered Google sign-in result. Setup signs out and
 * empties the preference store before it builds MainActivity, so the activity starts logged out.
 * Each flow is driven by clicks on the sign-up screen or on the write screen's bottom-sheet
 * dialogs. Each flow is judged by what it leaves: the Auth user, the users document, the stored
 * preferences and the destination.
 */
package com.ralnomex.ralnomex.signup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ralnomex.ralnomex.waitFor
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.finishSaves
import com.ralnomex.ralnomex.onStore
import com.ralnomex.ralnomex.createSignedInUser
import com.ralnomex.ralnomex.newTestEmail
import com.ralnomex.ralnomex.ui.main.MainActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** Sign-up, login, reset and Google result, on the sign-up screen and the write screen's sheets. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private lateinit var activity: MainActivity
    private val auth get() = FirebaseAuth.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun saves() = finishSaves()

    @Before
    fun loggedOut() {
        BackendServer.start()
        auth.signOut()
        onStore { store -> store.edit { it.clear() } }
        // A device always names its input method; the account screen reads it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { !MainActivity.IS_LOGGED_IN }
    }

    private fun destination() = activity.findNavController(R.id.mainHostFragment).currentDestination?.id

    /**
     * The nav host's child fragment manager holds the screen currently shown, so its first
     * fragment matches what destination() reports.
     */
    private fun fragment(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment)
        as NavHostFragment).childFragmentManager.fragments.first()

    /** The account tab, logged out, leads to the sign-up screen. */
    private fun openSignUp(): View {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        // Navigation from the tab click is not immediate, so the destination is waited on before
        // the view is read.
        waitFor { destination() == R.id.signUpFragment }
        return fragment().requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    /**
     * also keeps performClick's Boolean as the result while idling the looper, so any dialog or
     * navigation the click starts is in place.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { ShadowLooper.idleMainLooper() }
    private fun View.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    /**
     * Bottom sheets are dialogs, so the newest dialog's content view is the sheet opened last.
     */
    private fun sheet(): View = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content)
    private fun alert(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
    /**
     * Reads the first value the DataStore's data flow emits, null when the key is absent.
     */
    private fun stored(key: Preferences.Key<String>) = onStore { it.data.first()[key] }
    /**
     * Reads result directly, so the Firestore task must already be complete, and the !! fails when
     * the document is missing; the id passed in is the user's displayName.
     */
    private fun userDoc(id: String) = FirebaseFirestore.getInstance().collection("users").document(id).get().result.data!!

    private fun fillSignUp(view: View, name: String, email: String, password: String) {
        view.type(R.id.fullname, name)
        view.type(R.id.email, email)
        view.type(R.id.password, password)
        view.click(R.id.signUp)
    }

    private fun fillLogin(view: View, email: String, password: String) {
        view.type(R.id.email, email)
        view.type(R.id.password, password)
        view.click(R.id.login)
    }

    /** Checks what a finished email sign-up leaves: account, "users" document, stored details. */
    private fun assertSignedUp(name: String, email: String) {
        // Waiting on the stored email first covers the asynchronous end of sign-up before anything
        // else is read.
        waitFor { stored(Utils.EMAIL) == email }
        val user = auth.currentUser!!
        assertEquals(email, user.email)
        val doc = userDoc(user.displayName!!)
        // Comparing one list reports all four fields together when any of them differs; a new
        // account gets the plan value free.
        assertEquals(listOf(name, email, "free", user.uid), listOf(doc["name"], doc["email"], doc["plan"], doc["uid"]))
        assertEquals(name, stored(Utils.FULLNAME))
        assertNull(stored(Utils.PASSWORD))
    }

    /** The result a Google account picker hands back: a SignInCredential with a JWT ID token. */
    private fun googleResult(email: String, name: String?): Intent {
        // URL-safe Base64 without padding or line breaks, the encoding JWT segments use.
        fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The third segment is literal text, not a signature; with a null name the payload carries
        // "name":"" because of orEmpty.
        val token = b64("""{"alg":"RS256"}""") + "." + b64("""{"email":"$email","name":"${name.orEmpty()}"}""") + ".sig"
        // single() requires exactly one declared constructor, which is made accessible; email and
        // name come first, the token seventh, and every other argument is null.
        val credential = SignInCredential::class.java.declaredConstructors.single().run {
            isAccessible = true
            newInstance(email, name, null, null, null, null, token, null, null) as SignInCredential
        }
        return Intent().also {
            // Both parcelables go in as intent extras, so the result handling finds a success
            // status next to the credential.
            SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, it, "status")
            SafeParcelableSerializer.serializeToIntentExtra(credential, it, "sign_in_credential")
        }
    }

    @Test
    fun signUpCreatesUserCallsBackendAndOpensWrite() {
        val email = newTestEmail()
        fillSignUp(openSignUp(), "Ada Lovelace", email, "secret1")
        assertSignedUp("Ada Lovelace", email)
        assertEquals(R.id.writeFragment, destination())
        // The backend sign-up call starts with the address (it runs in the screen's view model).
        assertTrue(ShadowLog.getLogsForTag("OkHttp").any { it.msg == email })
    }

    @Test
    fun signUpChecksItsFields() {
        val view = openSignUp()
        fillSignUp(view, "", "", "")
        // With all fields empty, the name field's error is a single space, marking it without
        // text, while email and password get their own messages.
        assertEquals(listOf(" ", "Email is required", "Password is required"),
            listOf(view.error(R.id.fullnameLayout), view.error(R.id.emailLayout), view.error(R.id.passwordLayout)))
        // 12345 has five characters, one short of the six-character minimum, and the name Ada now
        // passes.
        fillSignUp(view, "Ada", "not-an-email", "12345")
        assertEquals(listOf(null, "Email address is Invalid", "Password must be 6 character long or more"),
            listOf(view.error(R.id.fullnameLayout), view.error(R.id.emailLayout), view.error(R.id.passwordLayout)))
        // A blank name alone also stops the sign-up.
        fillSignUp(view, " ", newTestEmail(), "secret1")
        assertEquals(" ", view.error(R.id.fullnameLayout))
        assertNull(auth.currentUser)
        assertEquals(R.id.signUpFragment, destination())
    }

    @Test
    fun signUpWithTakenEmailShowsServiceMessage() {
        val taken = createSignedInUser()
        // createSignedInUser leaves that account signed in, so it is signed out to reach the
        // sign-up screen logged out while its email stays taken.
        auth.signOut()
        fillSignUp(openSignUp(), "Ada", taken.email, "secret1")
        // The alert carries Firebase Auth's own message for an address that is already in use.
        assertEquals("The email address is already in use by another account.", alert())
        assertFalse(MainActivity.IS_LOGGED_IN)
        assertEquals(R.id.signUpFragment, destination())
    }

    @Test
    fun loginSheetLogsInStoresEmailAndOpensAccount() {
        val user = createSignedInUser()
        auth.signOut()
        openSignUp().click(R.id.loginBottomSheet)
        fillLogin(sheet(), user.email, user.password)
        waitFor { stored(Utils.EMAIL) == user.email }
        assertNull(stored(Utils.PASSWORD))
        assertEquals(user.uid, auth.currentUser!!.uid)
        // A login from this sheet lands on the account screen, whereas an email sign-up lands on
        // write.
        assertEquals(R.id.accountFragment, destination())
    }

    @Test
    fun loginWithWrongPasswordShowsServiceMessage() {
        val user = createSignedInUser()
        auth.signOut()
        openSignUp().click(R.id.loginBottomSheet)
        fillLogin(sheet(), user.email, "wrong-password")
        assertEquals("The password is invalid or the user does not have a password.", alert())
        assertNull(auth.currentUser)
        assertNull(stored(Utils.EMAIL))
    }

    @Test
    fun resetSendsMailOrSaysUserNotExist() {
        val user = createSignedInUser()
        openSignUp().click(R.id.loginBottomSheet)
        val sheet = sheet()
        sheet.click(R.id.goToForgetPassword)
        // The forgot-password form appears inside the same sheet, so later lookups keep using this
        // view.
        assertTrue(sheet.findViewById<View>(R.id.forgetPasswordLayout).isShown)
        sheet.type(R.id.emailForgotPassword, user.email)
        sheet.click(R.id.reset)
        assertEquals("Reset password email has been successfully sent", alert())
        // A fresh address with no account gets the User not Exist alert instead of a sent mail.
        sheet.type(R.id.emailForgotPassword, newTestEmail())
        sheet.click(R.id.reset)
        assertEquals("User not Exist", alert())
    }

    @Test
    fun googleResultSignsUpNewUserAndStoresEmail() {
        openSignUp()
        val email = newTestEmail()
        // The result goes straight to the fragment and bypasses the account picker.
        fragment().onActivityResult(512, Activity.RESULT_OK, googleResult(email, "Grace Hopper"))
        // displayName is waited on too, since it names the user's Firestore document.
        waitFor { stored(Utils.EMAIL) == email && auth.currentUser?.displayName != null }
        assertEquals("Grace Hopper", userDoc(auth.currentUser!!.displayName!!)["name"])
        assertEquals(R.id.writeFragment, destination())
    }

    @Test
    fun googleResultForAnAccountWithoutANameSignsUp() {
        openSignUp()
        val email = newTestEmail()
        fragment().onActivityResult(512, Activity.RESULT_OK, googleResult(email, null))
        waitFor { stored(Utils.EMAIL) == email }
        assertEquals(R.id.writeFragment, destination())
    }

    @Test
    fun googleResultRefusesPasswordOnlyAccount() {
        val user = createSignedInUser()
        auth.signOut()
        openSignUp()
        fragment().onActivityResult(512, Activity.RESULT_OK, googleResult(user.email, "Test User"))
        ShadowLooper.idleMainLooper()
        // The address belongs to a password account, so the Google result is refused with an alert
        // and nobody ends up signed in.
        assertEquals("This email address already has an account, please sign in with your password", alert())
        assertNull(auth.currentUser)
    }

    /** On the write screen, logged out, Write opens the sign-up sheet. */
    private fun openWriteSheet(): Dialog {
        // While logged out, the write screen's action button opens the sign-up sheet instead of
        // writing.
        fragment().requireView().click(R.id.write)
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun writeScreenSignUpSheetSignsUp() {
        val dialog = openWriteSheet()
        val email = newTestEmail()
        fillSignUp(sheet(), "Alan Turing", email, "secret1")
        assertSignedUp("Alan Turing", email)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun writeScreenLoginSheetResetsAndLogsIn() {
        val user = createSignedInUser()
        auth.signOut()
        val first = openWriteSheet()
        sheet().click(R.id.loginBottomSheet)
        // Each switch between sign-up and login opens a new dialog and dismisses the one it came
        // from, as the next checks confirm.
        val firstLogin = ShadowDialog.getLatestDialog()
        // Back to sign-up, and from there to login again.
        sheet().click(R.id.gotToSignUp)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(first.isShowing || firstLogin.isShowing)
        sheet().click(R.id.loginBottomSheet)
        val login = ShadowDialog.getLatestDialog()
        // Captured once, because reset, the way back and login all happen inside this one login
        // sheet.
        val sheet = sheet()
        sheet.click(R.id.goToForgetPassword)
        sheet.type(R.id.emailForgotPassword, user.email)
        sheet.click(R.id.reset)
        assertEquals("Reset password email has been successfully sent", alert())
        sheet.click(R.id.backText)
        fillLogin(sheet, user.email, user.password)
        waitFor { stored(Utils.EMAIL) == user.email }
        assertNull(stored(Utils.PASSWORD))
        assertFalse(login.isShowing)
    }

    @Test
    fun writeScreenGoogleResultSignsUpAndStoresEmail() {
        openWriteSheet()
        val email = newTestEmail()
        // The write screen takes its Google result under a different request code from the sign-up
        // screen's.
        fragment().onActivityResult(2, Activity.RESULT_OK, googleResult(email, "Grace Hopper"))
        // The stored full name marks the end of sign-up; the email and the document are checked
        // after it.
        waitFor { stored(Utils.FULLNAME) == "Grace Hopper" }
        assertEquals(email, stored(Utils.EMAIL))
        assertEquals(email, userDoc(auth.currentUser!!.displayName!!)["email"])
        assertTrue(MainActivity.IS_LOGGED_IN)
    }
}
