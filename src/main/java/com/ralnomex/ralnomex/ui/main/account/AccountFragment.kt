/*
 * Shows the signed-in user's account screen and its account and subscription actions. onCreate
 * sets up the Firebase handles and a BillingHelper for two subscription products, and when
 * MainActivity.IS_LOGGED_IN is set it reads the user's Firestore document to fill in name, email,
 * plan and remaining daily writes. initListener wires the buttons to handlers that chain Firebase
 * tasks for email verification, email change, password reset, logout and account deletion. The
 * upgrade sheet reads prices from the billing helper, or shows fixed prices and a web checkout
 * when the monthly product has no details, and paymentCall buys whichever product subscriptionId
 * last held. Logout and deletion both clear the preferences DataStore and reset IS_LOGGED_IN
 * before navigating away, and purchase results come back through onBillingEvent.
 */
package com.ralnomex.ralnomex.ui.main.account

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.ProductDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.ralnomex.ralnomex.MainApplication
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.base.BaseFragment
import com.ralnomex.ralnomex.databinding.BottomsheetInfoBinding
import com.ralnomex.ralnomex.databinding.FragmentAccountBinding
import com.ralnomex.ralnomex.keyboard.view.dialog.CustomDialog
import com.ralnomex.ralnomex.ui.main.MainActivity
import com.ralnomex.ralnomex.utility.Extras.setupFullHeight
import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore
import com.ralnomex.ralnomex.utility.isNav
import com.vojtkovszky.billinghelper.BillingEvent
import com.vojtkovszky.billinghelper.BillingHelper
import com.vojtkovszky.billinghelper.BillingListener

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Passed as the billingListener when BillingHelper is built in onCreate, so billing events for
 * this fragment arrive in onBillingEvent.
 */
class AccountFragment : BaseFragment<FragmentAccountBinding>(), BillingListener {

    /**
     * The fully qualified class name, used as the tag for the android.util.Log calls.
     */
    private val TAG = AccountFragment::class.java.name

    //Firebase Instance
    private lateinit var auth: FirebaseAuth

    //Dialog
    private var mDialog: Dialog? = null

    //Email value for check editable
    private var checkEdit = false

    /**
     * Resolved lazily through Koin; here it is only used to ask for the verification email with
     * the user's ID token.
     */
    private val viewModel: AccountViewModel by viewModel()

    /**
     * lateinit and set in init(), so any read before init() throws.
     */
    lateinit var appActivity: AppCompatActivity

    //Firebase
    private lateinit var db: FirebaseFirestore

    //Billing
    lateinit var billing: BillingHelper

    //IS KEYBOARD ENABLED
    private var enabledKeyboard: Boolean = false
    /**
     * Set to false when the enable-keyboard dialog is shown and to true when the user picks
     * "Later" in it.
     */
    private var shouldFinish: Boolean = false
    /**
     * The product id handed to launchPurchaseFlow. It starts as the annual plan and the upgrade
     * sheet's two cards switch it between "premium_plan" and "premium_plan_annual", both of which
     * are in the list given to BillingHelper.
     */
    private var subscriptionId = "premium_plan_annual"

    /**
     * Runs before the view exists, so the binding writes in getData's Firestore callback happen
     * only if a binding is present when the reply arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Firebase
        auth = Firebase.auth
        db = Firebase.firestore

        if (MainActivity.IS_LOGGED_IN) {
            getData()
        }

        // Check whether this app is the default input method
        val current = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        // Used only for logging: true when the default input method id contains this app's package
        // name.
        val all = current.contains(requireActivity().packageName)
        Timber.d("initListener: $all")


        // Both subscription ids must be listed here for getProductDetails and launchPurchaseFlow
        // to find them later.
        billing = BillingHelper(
            requireContext(),
            null,
            listOf("premium_plan_annual", "premium_plan"),
            billingListener = this
        )
        billing.enableLogging = true
        // Product details are fetched as soon as the client connects; openRalnoMexInfo reads them,
        // and a null monthly result there switches the sheet to its fallback prices.
        billing.querySkuDetailsOnConnected = true
        billing.autoAcknowledgePurchases = true
        MainApplication.analytics.screen("Account")

    }

    /**
     * reload() is not awaited, so getData may still read a cached isEmailVerified while the
     * refresh is in flight.
     */
    override fun onStart() {
        super.onStart()
        // Reload the signed-in user
        auth.currentUser?.reload()
        Timber.d("Reloading user due to app re-opening.")

    }

    override fun initBindingRef(inflater: LayoutInflater, container: ViewGroup?):
            FragmentAccountBinding = FragmentAccountBinding.inflate(inflater, container, false)


    override fun initRoot(): View? = binding?.root

    /**
     * Called by the base class; it only caches the hosting activity.
     */
    override fun init() {
        appActivity = requireActivity() as AppCompatActivity
    }

    override fun initListener() {
        // Opens an external web page in whatever app handles ACTION_VIEW.
        binding?.getChrome?.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://extensions.example/detail/writing-assistant/")
            )
            startActivity(browserIntent)
        }
        // Needs a signed-in user; with no current user the safe call skips the whole flow
        // silently.
        binding?.verify?.setOnClickListener {
            Timber.d("Tapped verify button")
            val user = FirebaseAuth.getInstance().currentUser
            // With false the cached ID token is returned unless it has expired; the token is sent
            // through the view model, and the toast appears once the token is obtained, not once
            // the email has gone out.
            user?.getIdToken(false)?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val idToken = task.result.token
                    viewModel.callVerifyMail(idToken!!)
                    Toast.makeText(requireContext(), "Sent verification email", Toast.LENGTH_LONG).show()
                }
            }
        }
        binding?.upgrade?.setOnClickListener {
            openRalnoMexInfo()
        }
        // Two-tap toggle kept in checkEdit: the first tap swaps the icon to a check mark, the
        // second restores the edit icon and opens the password dialog, because changing the email
        // needs a fresh re-authentication.
        binding?.emailEdit?.setOnClickListener {
            if (!checkEdit) {
                binding?.emailEditText?.focusable
                binding?.emailEdit?.setImageDrawable(resources.getDrawable(R.drawable.ic_baseline_done_24))
                checkEdit = true
            } else {
                binding?.emailEdit?.setImageDrawable(resources.getDrawable(R.drawable.ic_baseline_edit_24))
                updateEmail()
                checkEdit = false
            }
        }
        binding?.changePassword?.setOnClickListener {
            updatePassword()
        }
        // Deletion goes through logout(true), which first asks for confirmation.
        binding?.deleteAccount?.setOnClickListener {
            logout(true)
        }
        binding?.logout?.setOnClickListener {
            logout()

        }
    }

    /**
     * Sends the reset email to whatever address is in the email field at that moment, which may
     * differ from the account's email. On success the icon turns into a check mark; every outcome
     * calls hideProgress.
     */
    private fun updatePassword() {
        auth.sendPasswordResetEmail(binding?.emailEditText?.text.toString()).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                hideProgress()
                binding?.changePassword?.setImageDrawable(resources.getDrawable(R.drawable.ic_baseline_done_24))
                toast("Email Sent to " + binding?.emailEditText?.text)
            } else {
                hideProgress()
            }
        }
            .addOnFailureListener {
                hideProgress()
            }
    }

    /**
     * Any dialog still held in mDialog is dismissed first, so at most one password dialog exists
     * at a time. The dialog can't be cancelled by back or outside taps; only Confirm or Cancel
     * closes it.
     */
    private fun updateEmail() {
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
            mDialog = null
        }
        mDialog = Dialog(requireContext())
        mDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog!!.setContentView(R.layout.confirm_password)
        mDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val confirmButton = mDialog!!.findViewById<TextView>(R.id.confirm)
        val confirmPasswordField = mDialog!!.findViewById<EditText>(R.id.confirmPass)
        // Passes the typed password on, then closes the dialog while re-authentication runs in the
        // background.
        confirmButton.setOnClickListener {
            updateEmailConfirm(confirmPasswordField.text.toString())
            mDialog?.dismiss()
        }

        val cancel = mDialog!!.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener { mDialog?.dismiss() }

        mDialog!!.setCancelable(false)
        mDialog!!.setCanceledOnTouchOutside(false)
        mDialog!!.show()
    }

    /**
     * Re-authenticates with the account's current email and the typed password, then sets the
     * email to the field's text. The progress shown at the start is hidden on each exit path:
     * failed password, rejected email, missing field, or success.
     */
    private fun updateEmailConfirm(confirmPassword: String) {
        showProgress()
        val user = auth.currentUser
        val email = auth.currentUser?.email.toString()
        val credential = EmailAuthProvider.getCredential(email, confirmPassword)
        // Requires a signed-in user; the !! throws if there is none.
        user!!.reauthenticate(credential)
            .addOnCompleteListener {
                // A failed re-authentication is handled by the failure listener
                if (!it.isSuccessful) return@addOnCompleteListener
                Log.d(TAG, "User re-authenticated.")

                // The user is read again inside the callback rather than reusing the outer
                // reference.
                val user = FirebaseAuth.getInstance().currentUser
                val newEmail = binding?.emailEditText?.text
                // If the binding is gone, the safe-call chain yields null and its toString() is
                // the string "null", so this branch also covers a missing email field.
                if (newEmail.toString() != "null") {
                    user!!.updateEmail(newEmail.toString())
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                hideProgress()
                                Log.d(TAG, "User email address updated.")
                            } else {
                                hideProgress()
                                toast(task.exception?.localizedMessage ?: "Please enter valid email!")
                            }
                        }
                } else {
                    hideProgress()
                    toast("Please enter valid email!")
                }

            }
            .addOnFailureListener {
                hideProgress()
                toast("Password not valid")
            }

    }

    /**
     * Firebase deletes the auth user only; on success the local state is reset with delete = true,
     * which leads to the write screen.
     */
    private fun deleteAccount() {
        Log.d(TAG, "Deleting account.")
        val user = FirebaseAuth.getInstance().currentUser


        user!!.delete()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    resetAndRelaunch(true)
                    //Analytics
                    MainApplication.analytics.track("Account Deleted")

                } else {
                    // Firebase refuses, for one, when the last sign-in is not recent.
                    toast(task.exception?.localizedMessage ?: "Account could not be deleted")
                }
            }
    }

    /**
     * delete = true only shows a confirmation whose positive action calls deleteAccount; delete =
     * false signs out at once and resets without asking.
     */
    private fun logout(delete: Boolean = false) {
        if (delete) {
            Log.d(TAG, "Deleting account.")
            simpleAlertDialog("Are you sure want to delete your account?",
                { deleteAccount() },
                true,
                {})
        } else {
            FirebaseAuth.getInstance().signOut()
            resetAndRelaunch(delete)
        }
    }

    /**
     * The DataStore edit suspends inside lifecycleScope, so if the fragment is destroyed before it
     * finishes, the coroutine is cancelled and neither the flag reset nor the navigation happens.
     */
    private fun resetAndRelaunch(delete: Boolean) {
        lifecycleScope.launch {
            // clear() removes every key in the preferences DataStore, not only account data.
            requireContext().dataStore.edit { preferences ->
                preferences.clear()
            }

            withContext(Dispatchers.Main) {
                MainActivity.IS_LOGGED_IN = false
                // Logging out goes to sign-up. Deleting goes to the write screen and also resets
                // the analytics identity.
                if (!delete) {
                    // Navigation goes through the isNav(R.id.accountFragment) guard before the
                    // action is taken.
                    navController.isNav(
                        R.id.accountFragment
                    ) {
                        navController.navigate(
                            AccountFragmentDirections.actionAccountFragmentToSignUpFragment()
                        )
                    }
                } else {

                    navController.isNav(
                        R.id.accountFragment
                    ) {
                        navController.navigate(
                            AccountFragmentDirections.actionAccountFragmentToWriteFragment()
                        )
                    }
                    //analytics
                    MainApplication.analytics.track("Signed Out")
                    MainApplication.analytics.reset()
                }
            }
        }
    }

    /**
     * The keyboard counts as enabled when any enabled input method belongs to this app's package.
     * The enable dialog is shown only if none is enabled and no fragment with the dialog's tag
     * already exists, which prevents stacking duplicates. The input-method picker opens 500 ms
     * later in either case.
     */
    private fun checkKeyboardEnabled() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // 현재 활성화된 키보드 목록 가져오기
        val enabledInputMethods = imm.enabledInputMethodList

        // 현재 앱의 패키지 또는 서비스 클래스 이름 확인
        enabledKeyboard = enabledInputMethods.any { it.packageName == requireActivity().packageName }
        val isDialogShowing =
            requireActivity().supportFragmentManager.findFragmentByTag("custom_dialog_tag") != null
        if (!enabledKeyboard && !isDialogShowing) {

            showEnableKeyboardDialog()
            shouldFinish = false
        }

        // 키보드 설정 확인
        val current = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        val all = current.contains(requireActivity().packageName)
        Handler().postDelayed({
                imm.showInputMethodPicker()
        }, 500)
    }

    /**
     * The tag used here is the one checkKeyboardEnabled looks up, so a showing dialog blocks a
     * second one.
     */
    private fun showEnableKeyboardDialog() {
        val dialog = CustomDialog.Builder()
            .title("Enable keyboard")
            .message("Enable the WriteMate keyboard in your settings.")
            .positiveText("OK")
            .negativeText("Later")
            .listener(object : CustomDialog.Listener{
                // Sends the user to the system input method settings, where keyboards are enabled.
                override fun onPositiveSelect(dialog: CustomDialog) {
                    dialog.dismiss()
                    val i = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                    startActivity(i)
                }

                override fun onNegativeSelect(dialog: CustomDialog) {
                dialog.dismiss()
                    shouldFinish = true
                }

            })
            .build()
        dialog.show(requireActivity().supportFragmentManager, "custom_dialog_tag")
    }

    /**
     * The Firestore document id is the user's displayName, not the uid. With no displayName the
     * elvis branch only hides progress. A missing document or a failed read also just hides
     * progress, so the fields keep their layout defaults.
     */
    private fun getData() {


        showProgress()
        Log.d(TAG, "Current verification is: " + auth.currentUser?.isEmailVerified)
        val currentUser = auth.currentUser?.displayName
        currentUser?.let {
            val docRef = db.collection("users").document(it)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document.exists()) {

                        hideProgress()
                        binding?.name?.setText(document.data?.get("name")?.toString())
                        binding?.emailEditText?.setText(document.data?.get("email")?.toString())
                        // Only the exact plan "professional" gets 150 writes; every other value,
                        // including a missing field (read as "null"), gets 20.
                        val writeCap = if (document.data?.get("plan").toString() == "professional") {
                            150
                        } else {
                            20
                        }

                        binding?.plan?.setText(if (document.data?.get("plan").toString() == "professional") "Professional" else "Free")
                        binding?.password?.setText("sfsfsvfdfsdf")

                        // Firestore returns numbers as Long, so any Number is accepted and
                        // converted; a missing or non-numeric value counts as 0 used.
                        val dailyUse = (document.data?.get("daily_use") as? Number)?.toInt() ?: 0
                        // For example, professional with daily_use 30 gives 150 - 30 = 120, and a
                        // free plan with daily_use 5 gives 15.
                        val dailyWrites = writeCap - dailyUse

                        val user = auth.currentUser
                        val verified = user!!.isEmailVerified
                        binding?.verify?.visibility =
                            if (verified) View.GONE else View.VISIBLE


                        // Only plan "free" shows the upgrade button. Any other plan hides it, and
                        // when more than 49 writes remain (120 in the example above) the writes
                        // row and its heading are hidden too.
                        when {document.data?.get("plan").toString() == "free" -> {
                            binding?.writes?.setText("$dailyWrites writes left")
                            binding?.upgrade?.visibility = View.VISIBLE
                        }
                        else -> {
                            if(dailyWrites>49){
                                binding?.writesHeading?.visibility = View.GONE
                                binding?.writes?.visibility=View.GONE
                            }
                            binding?.writes?.setText("$dailyWrites writes left")
                            binding?.upgrade?.visibility = View.GONE
                        }
                        }
                    } else {
                        hideProgress()
                    }
                }
                .addOnFailureListener { exception ->
                    hideProgress()
                    exception.message?.let { Log.e(TAG, it) }
                }
        } ?: hideProgress()

    }

    /**
     * Prices come from the first offer's first pricing phase of each product. Text is
     * formattedPrice followed by the currency code and "/mo" or "/yr".
     */
    private fun openRalnoMexInfo() {
        val dialog = BottomSheetDialog(requireContext())
        val infoViewBinding = BottomsheetInfoBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(infoViewBinding.root)
        var monthlyDetails: ProductDetails? = billing.getProductDetails("premium_plan")
        var yearlyDetails: ProductDetails? = billing.getProductDetails("premium_plan_annual")
        var phase = monthlyDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
        infoViewBinding.monthlyPrice.text =
            (phase?.formattedPrice).toString() + (phase?.priceCurrencyCode).toString() + "/mo"

        var phase2 = yearlyDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)

        infoViewBinding.annualPriceYear.text =
            (phase2?.formattedPrice).toString() + (phase2?.priceCurrencyCode).toString() + "/yr"
        // priceAmountMicros is in millionths of the currency unit, so dividing by 12,000,000 gives
        // the monthly average; for example 100,000,000 micros becomes 8.333…, which HALF_EVEN
        // scale 2 turns into 8.33.
        val average = phase2?.priceAmountMicros?.toFloat()?.div(12000000.0)
        // Building the BigDecimal from the string form keeps the printed digits rather than the
        // binary double value.
        val bdValue = average?.let { BigDecimal(it.toString()) }

        val percentAdjustedBD = bdValue?.setScale(2, RoundingMode.HALF_EVEN) // Round the result to 2 decimal places

        infoViewBinding.annualPriceMonth.text = (percentAdjustedBD).toString() + (phase2?.priceCurrencyCode).toString() + "/mo"
        // Only a null monthly product triggers the fallback: fixed prices, web checkout text, both
        // cards white with a stroke, and no card click listeners.
        if (monthlyDetails === null) {
            infoViewBinding.monthlyPrice.text = "$24.99/mo"
            infoViewBinding.annualPriceYear.text = "$149.88/yr"
            infoViewBinding.annualPriceMonth.text = " As low as $9.99/mo"
            infoViewBinding.getUpgrade.text = "Checkout with Stripe"
            infoViewBinding.fallbackText.visibility=View.VISIBLE


            infoViewBinding.setAnnually.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
            infoViewBinding.setMonthly.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
            infoViewBinding.setAnnually.setStrokeWidth(3)
            infoViewBinding.setMonthly.setStrokeWidth(3)
        } else {
            // Each card sets subscriptionId and draws itself as selected (white, stroke 3) and the
            // other as unselected (grey, no stroke).
            infoViewBinding.setMonthly.setOnClickListener {
                subscriptionId = "premium_plan"
                infoViewBinding.setMonthly.strokeWidth=3
                infoViewBinding.setAnnually.strokeWidth=0
                infoViewBinding.setMonthly.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
                infoViewBinding.setAnnually.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.grayExtraLightColor,
                        null
                    )
                )
            }
            infoViewBinding.setAnnually.setOnClickListener {
                subscriptionId = "premium_plan_annual"
                infoViewBinding.setMonthly.strokeWidth=0
                infoViewBinding.setAnnually.strokeWidth=3
                infoViewBinding.setAnnually.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
                infoViewBinding.setMonthly.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.grayExtraLightColor,
                        null
                    )
                )
            }
        }

        // The fallback opens web checkout with the user's displayName as the id; otherwise the
        // in-app purchase starts for the selected product.
        infoViewBinding.getUpgrade.setOnClickListener {
            if(monthlyDetails==null){
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://billing-portal.example/.netlify/functions/subscriberedirect/?id="+auth.currentUser?.displayName))
                startActivity(browserIntent)
            }else{
                paymentCall()
            }

        }


        // Expands the sheet to full height once its view exists, since the design_bottom_sheet
        // view is only found after the dialog is shown.
        dialog.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                it.setupFullHeight()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        dialog.show()
        // Selects the annual card after showing, which matches subscriptionId's initial value; in
        // the fallback the card has no listener, so the click changes nothing.
        infoViewBinding.setAnnually.performClick()

        //analytics
        MainApplication.analytics.screen("Upgrade")
    }

    /**
     * The purchase result arrives later in onBillingEvent; this method navigates to the write
     * screen right after launching the flow, without waiting for that result.
     */
    private fun paymentCall() {
        val dialog = BottomSheetDialog(requireContext())
        Timber.d(billing.getProductDetails(subscriptionId).toString())


        //Show Progress Dialog
        val progressDialog = ProgressDialog(requireActivity())
        progressDialog.show()
        //call payment
        billing.launchPurchaseFlow(
            requireActivity(),
            subscriptionId,
            auth.currentUser?.uid
        )

        //stop dialog
        progressDialog.dismiss()

        // Return to the write screen
        navController.isNav(
            R.id.accountFragment
        ) {
            navController.navigate(
                AccountFragmentDirections.actionAccountFragmentToWriteFragment()
            )
        }
        dialog.dismiss()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing connection opened in onCreate; any events after this are no longer
        // delivered here.
        billing.endClientConnection()
    }


    /**
     * Only failed and completed purchases are acted on; every other event is only logged. On
     * completion the plan is recorded as professional in analytics, and identify needs a signed-in
     * user because of the !!.
     */
    override fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?) {
        Timber.d(event.toString())
        if (event == BillingEvent.PURCHASE_FAILED) {
            Toast.makeText(requireContext(), "Failed to complete purchase", Toast.LENGTH_LONG).show()
        } else if (event == BillingEvent.PURCHASE_COMPLETE) {
            Toast.makeText(requireContext(), "Subscription Successful!", Toast.LENGTH_LONG).show()
            //analytics
            MainApplication.analytics.track("Subscription Updated", buildJsonObject {
                put("plan", "professional")
            })
            MainApplication.analytics.identify(auth.currentUser!!.uid, buildJsonObject {
                put("plan", "professional")
            })

        }
    }
}
