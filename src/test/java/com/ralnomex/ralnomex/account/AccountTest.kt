/*
 * Robolectric tests of the account tab and the upgrade sheet for a signed-in user. Each test calls
 * open, which creates the user and its Firestore documents, writes the login email to DataStore,
 * launches MainActivity and selects a tab. setUp first restarts BackendServer, resets PlayStore
 * and sets a default keyboard, and saves() waits for queued DataStore edits after each test.
 * Results are read through Robolectric shadows: toasts, dialogs, started intents and OkHttp log
 * lines.
 */
package com.ralnomex.ralnomex.account

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FirebaseFirestore
import com.ralnomex.ralnomex.waitFor
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.finishSaves
import com.ralnomex.ralnomex.onStore
import com.ralnomex.ralnomex.setOnline
import com.ralnomex.ralnomex.TestUser
import com.ralnomex.ralnomex.createSignedInUser
import com.ralnomex.ralnomex.ui.main.MainActivity
import com.ralnomex.ralnomex.ui.main.account.AccountViewModel
import com.ralnomex.ralnomex.unreachableRepository
import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.standin.BackendServer
import com.vojtkovszky.billinghelper.PlayStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The account screen and the upgrade sheet, signed in, against the auth, billing and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var activity: MainActivity
    private lateinit var user: TestUser
    /**
     * Checkout address prefix; the sheet's checkout button opens it with the user's users-document
     * id appended.
     */
    private val checkout = "https://billing-portal.example/.netlify/functions/subscriberedirect/?id="

    @After
    fun saves() = finishSaves()

    @Before
    fun setUp() {
        BackendServer.start()
        // PlayStore holds its products and purchases in shared static state across tests, so it is
        // reset here.
        PlayStore.reset()
        val app = RuntimeEnvironment.getApplication()
        // A device always has a default keyboard; the account screen reads it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime")
    }

    /**
     * Signs in a user whose "users" document has [plan] and [dailyUse] (none when not [named]: no
     * display name leads to it), stores the login and opens [tab].
     */
    private fun open(plan: String = "free", dailyUse: Int? = null, tab: Int = R.id.accountFragment, named: Boolean = true) {
        user = createSignedInUser(plan = plan)
        // Clearing the profile removes the display name, so the screen has no document to load.
        if (!named) FirebaseAuth.getInstance().currentUser!!.updateProfile(UserProfileChangeRequest.Builder().build())
        // With dailyUse, a second users document carries daily_use and becomes the display name,
        // so the screen reads that one instead of the first.
        if (dailyUse != null) {
            val doc = FirebaseFirestore.getInstance().collection("users")
                .add(mapOf("name" to "Test User", "email" to user.email, "plan" to plan, "daily_use" to dailyUse)).result
            FirebaseAuth.getInstance().currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(doc.id).build())
        }
        // Clears earlier preferences and stores only the email, as a login would; onStore keeps
        // the main looper running meanwhile.
        onStore { store -> store.edit { it.clear(); it[Utils.EMAIL] = user.email } }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for MainActivity's static IS_LOGGED_IN flag before switching tabs; waitFor pumps
        // the looper meanwhile.
        waitFor { MainActivity.IS_LOGGED_IN }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = tab
        // Runs the work the tab change queued so that the tab's views exist.
        ShadowLooper.idleMainLooper()
    }

    private fun view(id: Int, root: View = activity.window.decorView) = root.findViewById<View>(id)
    private fun text(id: Int, root: View = activity.window.decorView) = (view(id, root) as TextView).text.toString()
    /**
     * Each click is followed by a looper idle, so posted work, dialogs and toasts appear before
     * the assertions.
     */
    private fun click(id: Int, root: View = activity.window.decorView) { view(id, root).performClick(); ShadowLooper.idleMainLooper() }
    private fun destination() = activity.findNavController(R.id.mainHostFragment).currentDestination?.id
    /**
     * Reads the text from the custom toast layout, for messages shown as a view rather than as
     * plain toast text.
     */
    private fun customToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastTextView).text.toString()
    /**
     * Takes the next activity the screen started, checks it is ACTION_VIEW, and returns its
     * address.
     */
    private fun openedAddress() = shadowOf(activity).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); it.dataString }
    /**
     * The latest dialog is the sheet; rootView lets the helpers search the whole sheet from its
     * upgrade button.
     */
    private fun sheet(): View = ShadowDialog.getLatestDialog().findViewById<View>(R.id.getUpgrade).rootView
    /**
     * True while any showing dialog contains a progress_bar, the loading spinner.
     */
    private fun progressShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.progress_bar) != null }

    @Test
    fun freeProfileShowsNamePlanAndWritesLeft() {
        // A daily_use of 5 should show the expected 15 writes left; the free plan shows both
        // upgrade and verify.
        open(dailyUse = 5)
        assertEquals("Test User", text(R.id.name))
        assertEquals(user.email, text(R.id.emailEditText))
        assertEquals("Free", text(R.id.plan))
        assertEquals("15 writes left", text(R.id.writes))
        assertEquals(View.VISIBLE, view(R.id.upgrade).visibility)
        assertEquals(View.VISIBLE, view(R.id.verify).visibility)
    }

    @Test
    fun profileWithoutItsDocumentLeavesNoSpinner() {
        // Without a display name the profile document is never found, and the spinner must not
        // stay up.
        open(named = false)
        assertFalse(progressShown())
    }

    @Test
    fun professionalPlanHidesWritesWhileManyAreLeft() {
        // No daily_use is set; the professional plan hides the writes count, its heading and the
        // upgrade button.
        open(plan = "professional")
        assertEquals("Professional", text(R.id.plan))
        assertEquals(View.GONE, view(R.id.writes).visibility)
        assertEquals(View.GONE, view(R.id.writesHeading).visibility)
        assertEquals(View.GONE, view(R.id.upgrade).visibility)
    }

    @Test
    fun verifySendsTheBackendCall() {
        open()
        setOnline(true)
        click(R.id.verify)
        assertEquals("Sent verification email", ShadowToast.getTextOfLatestToast())
        // The backend call is confirmed through the OkHttp log tag, waiting until the reply text
        // appears.
        waitFor { ShadowLog.getLogsForTag("OkHttp").any { it.msg == "Verification mail sent" } }
    }

    @Test
    fun backendCallsSurviveALostConnection() {
        setOnline(true)
        // A coroutine's uncaught exception reaches the main thread's handler, which ends the app.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Collects anything reaching the main thread's handler instead of letting it end the test;
        // finally restores the original handler.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Built directly with the failing repository; the second argument comes from Koin's
            // global container.
            val model = AccountViewModel(unreachableRepository(), GlobalContext.get().get())
            model.callVerifyMail("token")
            model.callSignUp("uid", "Ada", "ada@example.com")
            // Each launched call is a child of viewModelScope's Job, so when none remain both
            // calls have finished, whether or not they crashed.
            val calls = model.viewModelScope.coroutineContext[Job]!!
            waitFor { calls.children.none() }
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        // Both calls must end without an exception escaping to the thread.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** Taps edit, types [newEmail], taps done and confirms with [password]. */
    private fun changeEmail(newEmail: String, password: String) {
        // The first tap on emailEdit opens the field for editing and the second submits it, which
        // brings up the password prompt.
        click(R.id.emailEdit)
        (view(R.id.emailEditText) as EditText).setText(newEmail)
        click(R.id.emailEdit)
        val prompt: Dialog = ShadowDialog.getLatestDialog()
        prompt.findViewById<EditText>(R.id.confirmPass).setText(password)
        prompt.findViewById<View>(R.id.confirm).performClick()
        // Idles so the confirm's result reaches the screen before the caller checks it.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun emailEditAsksThePasswordAndChangesTheEmail() {
        open()
        // The new address is built from the uid so it is unique and lower case.
        changeEmail("renamed-${user.uid.take(6).lowercase()}@example.com", user.password)
        assertEquals("renamed-${user.uid.take(6).lowercase()}@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun emailEditRefusalsSayWhy() {
        // Created first so its email is taken; open then signs in a different user.
        val taken = createSignedInUser().email
        open()
        // A wrong password is refused first; then a taken address gives Firebase's own message.
        changeEmail("other@example.com", "wrong-password")
        assertEquals("Password not valid", customToast())
        changeEmail(taken, user.password)
        assertEquals("The email address is already in use by another account.", customToast())
        // Both failures must close the progress dialog and leave the email unchanged.
        assertFalse(progressShown())
        assertEquals(user.email, FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun changePasswordSendsTheResetMail() {
        open()
        click(R.id.changePassword)
        // The reset mail goes to the signed-in user's email, which the toast names.
        assertEquals("Email Sent to ${user.email}", customToast())
    }

    @Test
    fun logoutClearsStoredDataAndOpensSignUp() {
        open()
        click(R.id.logout)
        // Logout ends on the sign-up screen; by then auth, the static flag and the stored email
        // are all cleared.
        waitFor { destination() == R.id.signUpFragment }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(MainActivity.IS_LOGGED_IN)
        // Read through onStore so the app's queued edits can finish on the main thread.
        assertNull(onStore { it.data.first()[Utils.EMAIL] })
    }

    @Test
    fun deleteAsksThenDeletesTheUserAndOpensWrite() {
        open()
        click(R.id.deleteAccount)
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Are you sure want to delete your account?", shadowOf(alert).message)
        // Confirming is what deletes; the screen then moves to the write tab.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { destination() == R.id.writeFragment }
        // Signing in with the deleted account's credentials must fail, and the task's exception is
        // read at once.
        assertNotNull(FirebaseAuth.getInstance().signInWithEmailAndPassword(user.email, user.password).exception)
    }

    @Test
    fun upgradeSheetWithoutBillingShowsFallbackAndStripeCheckout() {
        open()
        click(R.id.upgrade)
        val sheet = sheet()
        assertEquals("$24.99/mo", text(R.id.monthlyPrice, sheet))
        assertEquals("$149.88/yr", text(R.id.annualPriceYear, sheet))
        assertEquals(View.VISIBLE, view(R.id.fallbackText, sheet).visibility)
        assertEquals("Checkout with Stripe", text(R.id.getUpgrade, sheet))
        click(R.id.getUpgrade, sheet)
        // The checkout address ends with the user's users-document id.
        assertEquals(checkout + user.docId, openedAddress())
    }

    /**
     * Registers a subscription product as billing JSON. priceAmountMicros is the price times one
     * million, so 24.99 becomes 24_990_000, and the billing period is an ISO 8601 duration.
     */
    private fun offer(id: String, price: String, micros: Long, period: String) {
        PlayStore.products[id] = """{"productId":"$id","type":"subs","title":"Pro","name":"Pro","description":"",
            "subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"token-$id","offerTags":[],
            "pricingPhases":[{"formattedPrice":"$price","priceCurrencyCode":"USD","priceAmountMicros":$micros,
            "billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}]}]}"""
    }

    /** Opens the sheet with the store's prices and buys the preselected annual plan. */
    private fun buyAnnualFromStorePrices() {
        offer("premium_plan", "$24.99", 24_990_000, "P1M")
        offer("premium_plan_annual", "$149.88", 149_880_000, "P1Y")
        open()
        click(R.id.upgrade)
        val sheet = sheet()
        // Store prices show with their currency code, and the annual plan per month is 149.88 / 12
        // = 12.49.
        assertEquals("$24.99USD/mo", text(R.id.monthlyPrice, sheet))
        assertEquals("$149.88USD/yr", text(R.id.annualPriceYear, sheet))
        assertEquals("12.49USD/mo", text(R.id.annualPriceMonth, sheet))
        assertEquals(View.GONE, view(R.id.fallbackText, sheet).visibility)
        click(R.id.getUpgrade, sheet)
    }

    @Test
    fun unpaidPurchaseFailsAndReturnsToWrite() {
        buyAnnualFromStorePrices()
        // Without paymentAccepted the purchase fails, records nothing and sends the user to the
        // write tab.
        assertEquals("Failed to complete purchase", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.writeFragment, destination())
        assertEquals(emptyList<Any>(), PlayStore.purchases)
    }

    @Test
    fun paidPurchaseSubscribes() {
        // Set before open so the purchase flow meets an accepted payment; the purchase is then
        // recorded under the user's uid.
        PlayStore.paymentAccepted = true
        buyAnnualFromStorePrices()
        assertEquals("Subscription Successful!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("premium_plan_annual" to user.uid), PlayStore.purchases)
    }

    @Test
    fun extensionLinkOpensItsAddress() {
        open()
        click(R.id.getChrome)
        assertEquals("https://extensions.example/detail/writing-assistant/", openedAddress())
    }

    @Test
    fun writeScreenUpgradeSheetShowsFallbackAndStripeCheckout() {
        // The write tab has its own upgrade button that opens the same sheet with the same
        // fallback checkout.
        open(tab = R.id.writeFragment)
        click(R.id.upgrade)
        val sheet = sheet()
        assertEquals("$24.99/mo", text(R.id.monthlyPrice, sheet))
        assertEquals("Checkout with Stripe", text(R.id.getUpgrade, sheet))
        click(R.id.getUpgrade, sheet)
        assertEquals(checkout + user.docId, openedAddress())
    }

    @Test
    fun feedbackLinkOpensItsAddress() {
        open(tab = R.id.writeFragment)
        // Feedback on the write tab opens its address with ACTION_VIEW.
        click(R.id.feedback)
        assertEquals("https://writer-app.example/feedback/", openedAddress())
    }
}
