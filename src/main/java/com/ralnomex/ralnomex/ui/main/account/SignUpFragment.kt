/*
 * Handles account creation and sign-in on one screen: email-and-password sign up, Google sign-in,
 * and a bottom sheet with email login and password reset. Each path checks its inputs, calls
 * Firebase Auth, and on success sets MainActivity.IS_LOGGED_IN, sends analytics events and
 * navigates through navController.isNav. New accounts also get a "users" document in Firestore,
 * and the Auth display name is set to that document's generated id. Google sign-in takes two
 * steps: signInWithGoogle launches the account picker with request code 512, and onActivityResult
 * handles the returned credential. The follow-up saves are launched in lifecycleScope but run
 * under NonCancellable, so the navigation that closes this screen does not stop them.
 */
package com.ralnomex.ralnomex.ui.main.account

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.ralnomex.ralnomex.MainApplication
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.base.BaseFragment
import com.ralnomex.ralnomex.databinding.BottomsheetLoginBinding
import com.ralnomex.ralnomex.databinding.FragmentSignUpBinding
import com.ralnomex.ralnomex.ui.main.MainActivity
import com.ralnomex.ralnomex.utility.Extras.setTermsAndPolicyText
import com.ralnomex.ralnomex.utility.Extras.setupFullHeight
import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.ralnomex.utility.isNav
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every view access goes through the nullable binding from BaseFragment, so most calls use ?. and
 * do nothing once the view is gone. init is the exception and uses binding!!.
 */
class SignUpFragment : BaseFragment<FragmentSignUpBinding>() {
    /**
     * Both handles are lateinit and are set in onCreate. Any listener that reaches auth or db
     * before onCreate would throw UninitializedPropertyAccessException.
     */
    private lateinit var auth: FirebaseAuth
    private lateinit var db: FirebaseFirestore
    /**
     * Holds the fully qualified class name, so the log tag reads like
     * com.ralnomex.ralnomex.ui.main.account.SignUpFragment.
     */
    private val TAG = SignUpFragment::class.java.name
    /**
     * Replaced each time openLoginBottomSheet runs, so it only ever refers to the most recently
     * built sheet.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * These fill the occupation dropdown in this order, and whatever text is picked is stored as
     * the "occupation" field. No check forces a choice, so an untouched field is saved as an empty
     * string.
     */
    private val occupations = arrayOf(
        "Student",
        "Educator",
        "Entrepreneur",
        "Job Seeker",
        "Management",
        "Media & Entertainment",
        "Non-Profit",
        "Office & Administrative",
        "Sales & Marketing",
        "Service Professional",
        "Writing Professional",
        "Other"
    )

    /**
     * Resolved lazily through Koin the first time it is read, which happens in createNewUser when
     * it calls callSignUp.
     */
    private val viewModel: AccountViewModel by viewModel()

    /**
     * The Firebase handles are set here rather than in onViewCreated so they exist before any
     * click listener is wired up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth = Firebase.auth
        db = Firebase.firestore
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created again each time the view is created, for example when returning
        // from the back stack, so the dropdown always shows the occupations list.
        val adapter = ArrayAdapter(requireContext(), R.layout.dropdown_item, occupations)
        binding?.occupation?.setAdapter(adapter)
        // Fires on every view creation, so returning to this screen logs another "Sign Up" screen
        // event.
        MainApplication.analytics.screen("Sign Up")
    }

    /**
     * The layout is inflated without attaching it to the container; the root returned through
     * initRoot is what gets shown.
     */
    override fun initBindingRef(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSignUpBinding =
        FragmentSignUpBinding.inflate(inflater, container, false)

    override fun initRoot(): View? = binding?.root


    override fun init() {
        // Uses binding!! and so throws if this runs before the binding is inflated. It expects
        // BaseFragment to call init after initBindingRef.
        binding!!.privacyAndTermsAccepted.setTermsAndPolicyText(resources, requireContext())
    }

    /**
     * Wires the three entry points: the login sheet, email sign up and Google sign-in.
     */
    override fun initListener() {
        binding?.loginBottomSheet?.setOnClickListener {
            openLoginBottomSheet("SignUp")
        }

        binding?.signUp?.setOnClickListener {
            checkAndSignUp()
        }

        binding?.googleSignIn?.setOnClickListener {
            signInWithGoogle()
        }
    }


    /**
     * Each field's error is either set or cleared on every press, so messages from an earlier
     * attempt go away once the field is fixed. Only the case where email and password are both
     * blank returns early; every other error just marks the flag.
     */
    private fun checkAndSignUp() {
        val email = binding?.email?.text?.toString()
        val password = binding?.password?.text?.toString()
        val name = binding?.fullname?.text?.toString()
        // Unlike the lines above, this calls toString on the possibly-null text directly, so the
        // result is never null. It is also never validated.
        val occupation = binding?.occupation?.text.toString()

        var error = false

        // A blank name gets a single-space error, which marks the field as invalid without showing
        // a message.
        if (name?.trim().equals("", true)) {
            binding?.fullnameLayout?.error = " "
            error = true
        } else {
            binding?.fullnameLayout?.error = null
        }

        // When email and password are both blank, both messages are set and the method returns
        // before the password checks below. Example: name "Ann", email "  ", password "" gives two
        // "required" messages and no sign-up attempt.
        if (email?.trim()
                .equals("", true) && password?.trim().equals("", true)
        ) {
            binding?.emailLayout?.error = "Email is required"
            binding?.passwordLayout?.error = "Password is required"
            return
        } else if (email?.trim()
                .equals("", true)
        ) {
            binding?.emailLayout?.error = "Email is required"
            error = true
        } else if (!Utils.isValidEmail(email)) {
            binding?.emailLayout?.error = "Email address is Invalid"
            error = true
        } else {
            binding?.emailLayout?.error = null
        }

        // The blank check trims the password but the length check below does not, so a password of
        // only spaces counts as missing rather than too short.
        if (password?.trim()
                .equals("", true)
        ) {
            binding?.passwordLayout?.error = "Password is required"
            error = true
        } else if (!Utils.isValidPasswordLength(password!!)) {
            binding?.passwordLayout?.error =
                "Password must be 6 character long or more"
            error = true
        } else {
            binding?.passwordLayout?.error = null
        }

        // Sign-up runs only if no field set the flag. Occupation plays no part in this decision.
        if (!error) {
            createNewUser(name!!, email!!, password!!, occupation)
        }
    }

    /**
     * Runs in three stages: create the Auth account, write the Firestore user document, then
     * finish the profile, navigation and analytics. The progress indicator shown here stays up
     * until one of three outcomes: Auth fails, the Firestore write succeeds, or the Firestore
     * write fails.
     */
    private fun createNewUser(
        name: String,
        email: String,
        password: String,
        occupation: String
    ) {
        showProgress()
        auth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Sign up success
                    Log.d(TAG, "createUserWithEmail:success")
                    // The flag is set as soon as Auth succeeds, before the Firestore write. It is
                    // set back to false if that write fails.
                    MainActivity.IS_LOGGED_IN = true
                    // After a successful createUserWithEmailAndPassword, currentUser is the
                    // account that was just created.
                    val user = auth.currentUser!!

                    // Save details to database
                    viewModel.callSignUp(user.uid, name, email)

                    // Every new email account starts with an empty phone and the "free" plan.
                    // These same values go into the analytics profile below.
                    val userData = hashMapOf(
                        "email" to email,
                        "name" to name,
                        "phone" to "",
                        "plan" to "free",
                        "uid" to user.uid,
                        "occupation" to occupation
                    )

                    // add() stores the document under an id Firestore generates. That id is read
                    // back as it.id in the success listener.
                    db.collection("users").add(userData)
                        .addOnSuccessListener {
                            hideProgress()

                            // The save runs to its end even when navigation removes the fragment
                            // first (see saveNewUserDetails).
                            lifecycleScope.launch {
                                saveNewUserDetails(this@SignUpFragment, name, email)
                            }

                            // The display name holds the id of the new Firestore user document
                            val profileUpdates = UserProfileChangeRequest.Builder()
                                .setDisplayName(it.id)
                                .build()

                            // Neither the profile update nor the reload is awaited, so navigation
                            // and analytics below run straight away.
                            user.updateProfile(profileUpdates)
                            user.reload()

                            // Navigation starts while the save launched above may still be
                            // running. The current destination id is passed along with the
                            // navigation object.
                            navController.isNav(
                                R.id.signUpFragment,
                                SignUpNavigateToWrite(this@SignUpFragment)
                            )

                            // Sets user details for the analytics profile
                            MainApplication.analytics.identify(user.uid, buildJsonObject {
                                put("email", user.email)
                                put("name", name)
                                put("occupation", occupation)
                                // The plan is sent as the literal "free", matching the value
                                // written to Firestore above.
                                put("plan", "free")
                            })

                            // Sends track that new user has signed up for insights
                            MainApplication.analytics.track("Signed Up", buildJsonObject {
                                put("email", user.email)
                                // "Email" tells this event apart from the "Google Sign Up" event
                                // sent in onActivityResult.
                                put("method", "Email")
                            })
                        }.addOnFailureListener { e ->
                            hideProgress()
                            simpleAlertDialog(
                                e.localizedMessage, NoAction, true,
                                NoAction
                            )
                            MainActivity.IS_LOGGED_IN = false
                        }
                } else {
                    // This Auth failure branch hides progress and shows the exception's message.
                    // No Firestore write is attempted.
                    hideProgress()
                    // If sign up fails, display a message to the user.
                    simpleAlertDialog(
                        task.exception!!.localizedMessage, NoAction, true,
                        NoAction
                    )
                    MainActivity.IS_LOGGED_IN = false
                }
            }
    }

    /**
     * Builds a sign-in intent request and, once the Identity client supplies the PendingIntent,
     * launches it. Request code 512 is the value onActivityResult matches to handle the result.
     */
    private fun signInWithGoogle() {
        val signInRequest = GetSignInIntentRequest.builder()
            .setServerClientId("YOUR_SERVER_CLIENT_ID")
            .build()
        Identity.getSignInClient(requireActivity()).getSignInIntent(signInRequest)
            .addOnSuccessListener { result: PendingIntent ->
                try {
                    // Any exception while starting the intent sender is only logged, so the user
                    // sees nothing happen.
                    startIntentSenderForResult(result.intentSender, 512, null, 0, 0, 0, null)
                } catch (e: Exception) {
                    Log.e(TAG, "Google Sign-in was unsuccessful")
                }
            }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled picker, are ignored without a message.
     * Only request code 512, set by signInWithGoogle, is handled.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                512 -> {
                    try {
                        val oneTapClient = Identity.getSignInClient(requireActivity())
                        // This throws ApiException when the intent holds no valid credential. The
                        // catch below logs and reports it.
                        val credential = oneTapClient.getSignInCredentialFromIntent(data)
                        // Only a non-null token continues. Without one, the else branch below just
                        // logs.
                        val idToken = credential.googleIdToken
                        when {
                            idToken != null -> {
                                // Got an ID token from Google. Use it to authenticate
                                Log.d(TAG, "Got ID token.")
                                // The Firebase credential is built from the ID token alone, with
                                // no access token.
                                val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
                                Log.d(TAG, "Sign in methods for this google account.")
                                Log.d(TAG, "The google account is: ${credential.id}")
                                // The account's id is used as the email for the lookup. Based on
                                // the existing sign-in methods, the next step either blocks the
                                // sign-in or goes ahead with it.
                                auth.fetchSignInMethodsForEmail(credential.id)
                                    .addOnCompleteListener { task ->
                                        if (task.isSuccessful) {
                                            val signInMethods = task.result.signInMethods
                                            // An account that only uses email and password must sign in with its password
                                            Log.d(TAG, "Fetch sign in methods result.")
                                            Log.d(TAG, signInMethods.toString())
                                            Log.d(TAG, signInMethods?.size.toString())
                                            Log.d(
                                                TAG,
                                                signInMethods?.contains("password").toString()
                                            )
                                            // Blocked only when the list is exactly ["password"].
                                            // For example, ["password", "google.com"] goes ahead,
                                            // an empty list (no account yet) goes ahead and
                                            // creates one, and a null list also goes ahead.
                                            if (signInMethods?.contains("password") == true &&
                                                signInMethods.size == 1
                                            ) {
                                                simpleAlertDialog(
                                                    "This email address already has an account, please sign in with your password",
                                                    NoAction,
                                                    noCallback = NoAction
                                                )
                                                return@addOnCompleteListener
                                            } else {
                                                // On success the code checks whether the account is
                                                // new: only new accounts get a Firestore document,
                                                // while every account gets navigation, the flag and
                                                // the email save.
                                                auth.signInWithCredential(firebaseCredential)
                                                    .addOnCompleteListener(requireActivity()) { firebaseTask ->
                                                        if (firebaseTask.isSuccessful) {
                                                            // Sign up/Sign in success
                                                            Log.d(
                                                                TAG,
                                                                "Result of task is: ${firebaseTask.result}"
                                                            )
                                                            // After a successful signInWithCredential,
                                                            // currentUser is the signed-in Google account.
                                                            val user = auth.currentUser!!
                                                            Log.d(TAG, user.toString())

                                                            // Check if user is new or has previously signed in
                                                            if (firebaseTask.result.additionalUserInfo!!.isNewUser) {
                                                                // If user is new, then init database for the new user
                                                                val userData = hashMapOf(
                                                                    "email" to user.email,
                                                                    "name" to credential.displayName,
                                                                    "phone" to "",
                                                                    "plan" to "free",
                                                                    "uid" to user.uid
                                                                )

                                                                // The user document is written in the background.
                                                                // The navigation below does not wait for it.
                                                                db.collection("users").add(userData)
                                                                    .addOnSuccessListener {
                                                                        hideProgress()

                                                                        // Saves the credential and user without
                                                                        // cancellation, for the same reason the email path
                                                                        // does.
                                                                        lifecycleScope.launch {
                                                                            saveGoogleUserDetails(
                                                                                this@SignUpFragment,
                                                                                credential,
                                                                                user
                                                                            )
                                                                        }

                                                                        // The display name holds the id of the new Firestore user document
                                                                        val profileUpdates =
                                                                            UserProfileChangeRequest.Builder()
                                                                                .setDisplayName(
                                                                                    it.id
                                                                                ).build()

                                                                        // As in createNewUser, the display name update and
                                                                        // the reload run without being awaited.
                                                                        user.updateProfile(
                                                                            profileUpdates
                                                                        )
                                                                        user.reload()

                                                                        // Sets user details for the analytics profile
                                                                        MainApplication.analytics.identify(
                                                                            user.uid,
                                                                            buildJsonObject {
                                                                                put(
                                                                                    "email",
                                                                                    user.email
                                                                                )
                                                                                put(
                                                                                    "name",
                                                                                    credential.displayName
                                                                                )
                                                                                put(
                                                                                    "plan",
                                                                                    "free"
                                                                                )
                                                                            }
                                                                        )

                                                                        // Sends track that new user has signed up for insights
                                                                        MainApplication.analytics.track(
                                                                            "Signed Up",
                                                                            buildJsonObject {
                                                                                put(
                                                                                    "email",
                                                                                    user.email
                                                                                )
                                                                                put(
                                                                                    "method",
                                                                                    "Google Sign Up"
                                                                                )
                                                                            }
                                                                        )
                                                                    }.addOnFailureListener { e ->
                                                                        hideProgress()
                                                                        simpleAlertDialog(
                                                                            e.localizedMessage,
                                                                            NoAction,
                                                                            true,
                                                                            NoAction
                                                                        )
                                                                        MainActivity.IS_LOGGED_IN =
                                                                            false
                                                                    }
                                                            }
                                                            // Runs for both new and returning accounts, straight
                                                            // after Auth succeeds.
                                                            navController.isNav(
                                                                R.id.signUpFragment,
                                                                SignUpNavigateToWrite(this@SignUpFragment)
                                                            )
                                                            MainActivity.IS_LOGGED_IN = true
                                                            lifecycleScope.launch {
                                                                // A new account gets two non-cancellable saves: this
                                                                // email save and, once Firestore succeeds,
                                                                // saveGoogleUserDetails.
                                                                signInCoroutine(this@SignUpFragment, user)
                                                            }
                                                            // Sends identify and track for insights
                                                            if (auth.currentUser != null) {
                                                                auth.currentUser?.uid?.let {
                                                                    MainApplication.analytics.identify(
                                                                        it,
                                                                        buildJsonObject {
                                                                            put(
                                                                                "email",
                                                                                auth.currentUser?.email
                                                                            )
                                                                        }
                                                                    )
                                                                    MainApplication.analytics.track(
                                                                        "Signed In",
                                                                        buildJsonObject {
                                                                            put("email", user.email)
                                                                            put(
                                                                                "method",
                                                                                "Google Sign In"
                                                                            )
                                                                        }
                                                                    )
                                                                }
                                                            }
                                                        } else {
                                                            // Any Auth failure shows the same generic message
                                                            // and leaves the flag false.
                                                            simpleAlertDialog(
                                                                "An error occurred. Please try again, or contact support.",
                                                                NoAction,
                                                                noCallback = NoAction
                                                            )
                                                            MainActivity.IS_LOGGED_IN = false
                                                        }
                                                    }
                                            }
                                        } else {
                                            // A failed lookup is logged and reported; the user
                                            // stays on this screen.
                                            Log.d(TAG, task.exception.toString())
                                            // The lookup failure is logged at debug level only,
                                            // then reported with the generic message.
                                            simpleAlertDialog(
                                                "An error occurred. Please try again, or contact support.",
                                                NoAction,
                                                noCallback = NoAction
                                            )
                                        }
                                    }
                            }
                            else -> {
                                // Shouldn't happen.
                                Log.d(TAG, "No ID token!")
                            }
                        }
                    } catch (e: Exception) {
                        // Only catches exceptions thrown directly in this block, such as from
                        // getSignInCredentialFromIntent. Errors inside the async listeners above
                        // run later and are not caught here.
                        Log.e(TAG, e.localizedMessage)
                        simpleAlertDialog(
                            "An error occurred. Please try again, or contact support.",
                            NoAction,
                            noCallback = NoAction
                        )
                    }
                }
            }
    }

    /**
     * Builds a new sheet on each call and shows it fully expanded. The login and forgot-password
     * layouts share the sheet, and only one is visible at a time.
     */
    private fun openLoginBottomSheet(source: String) {

        bottomSheetDialog = BottomSheetDialog(requireContext())
        val mBottomSheetBinding = BottomsheetLoginBinding.inflate(layoutInflater, null, false)
        bottomSheetDialog.setContentView(mBottomSheetBinding.root)
        // Dismissing the sheet leaves the user on this sign-up screen.
        mBottomSheetBinding.gotToSignUp.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // Switches the sheet to the reset form. The two back controls below both switch back to
        // the login form.
        mBottomSheetBinding.goToForgetPassword.setOnClickListener {
            mBottomSheetBinding.forgetPasswordLayout.visibility = View.VISIBLE
            mBottomSheetBinding.loginLayout.visibility = View.GONE
        }

        mBottomSheetBinding.backArrow.setOnClickListener {
            mBottomSheetBinding.forgetPasswordLayout.visibility = View.GONE
            mBottomSheetBinding.loginLayout.visibility = View.VISIBLE
        }
        mBottomSheetBinding.backText.setOnClickListener {
            mBottomSheetBinding.forgetPasswordLayout.visibility = View.GONE
            mBottomSheetBinding.loginLayout.visibility = View.VISIBLE
        }
        // The sheet container only exists once the dialog is shown, so the full height and
        // expanded state are applied here instead of before show().
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet: View? = bottomSheetDialog.findViewById(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                sheet.setupFullHeight()
                // STATE_EXPANDED opens the sheet at full height rather than at its peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // The Google picker is launched by this fragment, so its result still arrives in
        // onActivityResult after the sheet is dismissed.
        mBottomSheetBinding.googleSignIn.setOnClickListener {
            signInWithGoogle()
            bottomSheetDialog.dismiss()
        }

        mBottomSheetBinding.login.setOnClickListener {
            checkAndLogin(mBottomSheetBinding, bottomSheetDialog)
        }
        mBottomSheetBinding.reset.setOnClickListener {
            checkAndReset(mBottomSheetBinding)
        }
        bottomSheetDialog.show()
        // Logged each time the sheet opens, on top of the "Sign Up" event for the screen itself.
        MainApplication.analytics.screen("Log In")


    }

    /**
     * Uses the same email checks as sign-up, but on the sheet's reset field. A reset email is
     * requested only when the email passes them.
     */
    private fun checkAndReset(mBottomSheetBinding: BottomsheetLoginBinding) {
        val email = mBottomSheetBinding.emailForgotPassword.text?.toString()
        var error = false
        if (email?.trim()
                .equals("", true)
        ) {
            mBottomSheetBinding.emailLayoutForgotPassword.error = "Email is required"
            error = true
        } else if (!Utils.isValidEmail(email)) {
            mBottomSheetBinding.emailLayoutForgotPassword.error = "Email address is Invalid"
            error = true
        } else {
            mBottomSheetBinding.emailLayoutForgotPassword.error = null
        }

        if (!error) {
            showProgress()
            auth.sendPasswordResetEmail(email!!)
                .addOnCompleteListener { task ->
                    hideProgress()
                    if (task.isSuccessful) {
                        // On success, pressing the dialog's confirm button clears the field and
                        // brings back the login form inside the same sheet.
                        simpleAlertDialog(
                            "Reset password email has been successfully sent", {
                                mBottomSheetBinding.emailForgotPassword.setText("")
                                mBottomSheetBinding.forgetPasswordLayout.visibility = View.GONE
                                mBottomSheetBinding.loginLayout.visibility = View.VISIBLE
                            },
                            noCallback = NoAction
                        )
                        Log.d(TAG, "Email sent.")
                    } else
                        simpleAlertDialog(
                            "User not Exist",
                            NoAction,
                            true,
                            NoAction
                        )
                }
        }
    }

    /**
     * Follows the same checks as checkAndSignUp, without the name field. Blank email and password
     * together set both messages and return early.
     */
    private fun checkAndLogin(
        mBottomSheetBinding: BottomsheetLoginBinding,
        bottomSheetDialog: BottomSheetDialog
    ) {
        val email = mBottomSheetBinding.email.text?.toString()
        val password = mBottomSheetBinding.password.text?.toString()
        var error = false
        if (email?.trim()
                .equals("", true) && password?.trim().equals("", true)
        ) {
            mBottomSheetBinding.emailLayout?.error = "Email is required"
            mBottomSheetBinding.passwordLayout?.error = "Password is required"
            return
        } else if (email?.trim()
                .equals("", true)
        ) {
            mBottomSheetBinding.emailLayout?.error = "Email is required"
            error = true
        } else if (!Utils.isValidEmail(email)) {
            mBottomSheetBinding.emailLayout?.error = "Email address is Invalid"
            error = true
        } else {
            mBottomSheetBinding.emailLayout?.error = null
        }

        if (password?.trim()
                .equals("", true)
        ) {
            mBottomSheetBinding.passwordLayout?.error = "Password is required"
            error = true
        } else if (!Utils.isValidPasswordLength(password!!)) {
            mBottomSheetBinding.passwordLayout?.error = "Password must be 6 character long or more"
            error = true
        } else {
            mBottomSheetBinding.passwordLayout?.error = null
        }

        if (!error) {
            loginUser(email!!, password!!, bottomSheetDialog)
        }
    }

    /**
     * Progress is hidden first in both outcomes. On success, the steps run in this order: set the
     * flag, send analytics, start the non-cancellable email save, close the sheet, then navigate
     * to the account destination.
     */
    private fun loginUser(email: String, password: String, bottomSheetDialog: BottomSheetDialog) {
        showProgress()
        auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(requireActivity()) { task ->
                hideProgress()
                if (task.isSuccessful) {
                    // Sign in success
                    Log.d(TAG, "signInWithEmail:success")
                    MainActivity.IS_LOGGED_IN = true
                    // Sends identify and track for insights
                    if (auth.currentUser != null) {
                        // Both analytics calls read the email from currentUser rather than the
                        // email that was typed in.
                        auth.currentUser?.uid?.let { uid ->
                            MainApplication.analytics.identify(uid, buildJsonObject {
                                put("email", auth.currentUser?.email)
                            })
                            MainApplication.analytics.track("Signed In", buildJsonObject {
                                put("email", auth.currentUser?.email)
                                put("method", "Email")
                            })
                        }
                    }
                    lifecycleScope.launch {
                        loginCoroutine(this@SignUpFragment, email)
                    }
                    // The sheet is closed before navigating, so it does not stay on top of the
                    // next screen.
                    bottomSheetDialog.dismiss()
                    navController.isNav(
                        R.id.signUpFragment,
                        SignUpNavigateToAccount(this@SignUpFragment)
                    )
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(TAG, "signInWithEmail:failure", task.exception)
                    simpleAlertDialog(
                        task.exception!!.localizedMessage, NoAction,
                        noCallback = NoAction
                    )
                    // Shows Firebase's own message for the failure. The sheet stays open so the
                    // user can try again.
                    MainActivity.IS_LOGGED_IN = false
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // The save steps named above.
    // A save, once started, runs to its end: the navigation beside it closes this screen and
    // would otherwise cancel it, leaving the user signed in without the stored email.
    private suspend fun CoroutineScope.saveNewUserDetails(fragment: SignUpFragment, name: String, email: String) =
        withContext(NonCancellable) { SignUpCreateNewUserCoroutine(fragment, name, email)(this) }
    /**
     * Like saveNewUserDetails, this builds the step object and invokes it with the scope that
     * withContext provides.
     */
    private suspend fun CoroutineScope.loginCoroutine(fragment: SignUpFragment, email: String) =
        withContext(NonCancellable) { SignUpLoginUserCoroutine(fragment, email)(this) }
    /**
     * Unlike the two functions above, these last two are not CoroutineScope extensions. They call
     * the fragment's store functions directly inside NonCancellable.
     */
    private suspend fun saveGoogleUserDetails(fragment: SignUpFragment, credential: SignInCredential, user: FirebaseUser) =
        withContext(NonCancellable) { fragment.storeSignInCredential(credential, user) }
    /**
     * Used by the Google path for every successful sign-in, whether the account is new or
     * returning.
     */
    private suspend fun signInCoroutine(fragment: SignUpFragment, user: FirebaseUser) =
        withContext(NonCancellable) { fragment.storeUserEmail(user) }
}
