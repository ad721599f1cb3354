/*
 * Drives a three-panel writing screen for write, reply and improve, with one shared action button,
 * plus the account flows that screen needs before it will send anything. A tap on a top tab sets
 * selectedTabIndex and the view model's tab index. That index's observer shows one panel and
 * relabels the button. The button opens the sign-up sheet while MainActivity's IS_LOGGED_IN is
 * false. Otherwise it gets a fresh Firebase ID token and passes the visible panel's text to the
 * matching view model call, and non-empty results fill that panel's card and advance a DataStore
 * usage counter. Sign-up, log-in, password reset and Google sign-in run in bottom sheets held in
 * the single bottomSheetDialog field, creating a Firestore "users" document for new accounts. init
 * must run before initListener, since the listeners read the lateinit panel bindings that init
 * assigns.
 */
package com.ralnomex.ralnomex.ui.main.write

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.ralnomex.ralnomex.MainApplication.Companion.analytics
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.base.BaseFragment
import com.ralnomex.ralnomex.databinding.BottomsheetInfoBinding
import com.ralnomex.ralnomex.databinding.BottomsheetLoginBinding
import com.ralnomex.ralnomex.databinding.BottomsheetSignupBinding
import com.ralnomex.ralnomex.databinding.FragmentImproveLayoutBinding
import com.ralnomex.ralnomex.databinding.FragmentReplyLayoutBinding
import com.ralnomex.ralnomex.databinding.FragmentWriteBinding
import com.ralnomex.ralnomex.databinding.FragmentWriteLayoutBinding
import com.ralnomex.ralnomex.ui.main.MainActivity
import com.ralnomex.ralnomex.ui.main.MainActivity.Companion.IS_LOGGED_IN
import com.ralnomex.ralnomex.ui.main.onBoarding.OnBoardingFragment
import com.ralnomex.ralnomex.utility.Extras.setBackground
import com.ralnomex.ralnomex.utility.Extras.setTermsAndPolicyText
import com.ralnomex.ralnomex.utility.Extras.setupFullHeight
import com.ralnomex.ralnomex.utility.Status
import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Builds on BaseFragment's hooks. initBindingRef and initRoot supply the view, init wires the
 * panel bindings and sliders, and initListener registers observers and click handlers that depend
 * on those bindings.
 */
class WriteFragment : BaseFragment<FragmentWriteBinding>() {
    /**
     * Log tag built from the fully qualified class name. It is longer than the platform's
     * short-tag lint limit, hence the LongLogTag suppressions on the methods that log with it.
     */
    val TAG = WriteFragment::class.java.name
    /**
     * The panel bindings come from the layouts included in FragmentWriteBinding and are assigned
     * in init. Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentWriteLayoutBinding: FragmentWriteLayoutBinding
    private lateinit var fragmentReplyLayoutBinding: FragmentReplyLayoutBinding
    private lateinit var fragmentImproveLayoutBinding: FragmentImproveLayoutBinding
    /**
     * Koin view model for this fragment. It holds the tab indices, slider values, typed texts,
     * language and responses, so those survive a rebuilt view while the fragment lives.
     */
    internal val viewModel: WriteViewModel by viewModel()
    private lateinit var auth: FirebaseAuth
    /**
     * Local copy of the top tab: 0 is write, 1 is reply, 2 is improve. checkForKeyBoard reads it
     * before a tab click overwrites it, and both checkForLoginOrApiCall and callRespectiveAPI
     * dispatch on it.
     */
    private var selectedTabIndex = 0
    private lateinit var db: FirebaseFirestore
    /**
     * One field shared by the sign-up, log-in and info sheets; each open replaces it. After a
     * Google sign-in, onActivityResult dismisses whatever sheet it holds at that moment.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    private val REQ_ONE_TAP = 2  // Can be any integer unique to the Activity.
    /**
     * Entries for the sign-up sheet's occupation dropdown. The chosen text is stored in the new
     * user's Firestore document and sent as an analytics trait.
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
     * Entries for the language dropdowns of the write and reply panels. onResume puts the first
     * entry in both fields, and the chosen text flows to viewModel.language.
     */
    private val languages = arrayOf(
            "Detect Language",
            "English",
            "Spanish",
            "Japanese",
            "French",
            "Mandarin",
            "German"
    )
    /**
     * Built once in onCreate and reused by every copy button, so repeated taps show the same Toast
     * instance. A duration of 0 equals Toast.LENGTH_SHORT.
     */
    private lateinit var toast: Toast
    private var toastDuration = 0
    private val copyText = "Copied Text to Clipboard"

    /**
     * Sets auth and db before any view exists, so every listener registered later can use them.
     * requireContext is valid here because the fragment is already attached when onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth = Firebase.auth
        db = Firebase.firestore
        toast = Toast.makeText(requireContext(), copyText, toastDuration)

        analytics.screen("Write", buildJsonObject {
            put("section", "Paragraph")
        })
    }

    /**
     * Runs on every resume, so the adapters are attached again and both language fields go back to
     * "Detect Language". Passing false to setText keeps the dropdown from filtering its list down
     * to that text. Once initListener has added the inputLanguage TextWatchers, each setText also
     * writes "Detect Language" into viewModel.language.
     */
    override fun onResume() {
        super.onResume()

        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.dropdown_item, languages)
        binding?.fragmentWriteLayout?.inputLanguage?.setAdapter(arrayAdapter)
        binding?.fragmentReplyLayout?.inputLanguage?.setAdapter(arrayAdapter)

        //Setting up default values for language
        binding?.fragmentReplyLayout?.inputLanguage?.setText("Detect Language", false)
        binding?.fragmentWriteLayout?.inputLanguage?.setText("Detect Language", false)
    }

    /**
     * Inflates without attaching to the container, which is used only for layout parameters.
     */
    override fun initBindingRef(inflater: LayoutInflater, container: ViewGroup?): FragmentWriteBinding {
        return FragmentWriteBinding.inflate(inflater, container, false)
    }

    override fun initRoot(): View? {
        return binding?.root
    }

    /**
     * The !! calls throw if the binding is null, so this must run while the view exists. The
     * slider setups read view-model LiveData with !!, so those LiveData need an initial value
     * before this point.
     */
    override fun init() {
        fragmentWriteLayoutBinding = binding?.fragmentWriteLayout!!
        fragmentReplyLayoutBinding = binding?.fragmentReplyLayout!!
        fragmentImproveLayoutBinding = binding?.fragmentImproveLayout!!

        setUpWriteLayoutSliders()
        setUpReplyLayoutSliders()
        setUpImproveLayoutSliders()
    }

    /**
     * Asks Play for a ReviewInfo and, on success, launches the in-app review over the activity. On
     * completion it removes TOTAL_USES, whatever the user did, because the flow does not report
     * that. The next setUsage then starts again from 0: a stored value of 1 becomes 2 and asks for
     * notifications again, and a stored value of 4 becomes 5 and asks for a review again.
     */
    internal fun getReview() {
        Log.d(TAG, "Getting review object.")
        // Returns silently when the fragment has no context, so a detached fragment never starts a
        // review request.
        val manager: ReviewManager = context?.let { ReviewManagerFactory.create(it) } ?: return
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {

                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnCompleteListener { _ ->
                    lifecycleScope.launch {
                        requireContext().dataStore.edit { preferences ->
                            preferences.remove(PreferencesKeys.TOTAL_USES)
                        }
                    }
                }
            } else {
                // A failed review request is only logged; nothing is shown to the user.
                Log.d(TAG, task.exception.toString())
            }
        }
    }

    /**
     * Applies only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission. If the
     * permission is granted it only logs. Otherwise it launches the system prompt, whose result
     * the empty launcher callback ignores.
     */
    internal fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS) ==
                        PackageManager.PERMISSION_GRANTED -> {
                    Log.d(TAG, "Permission to post notifications")
                }
                else -> {
                    Log.d(TAG, "Ask for the permission directly.")
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * activity result API requires. Registering after that point would throw.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }


    /**
     * The "USAGE" integer key in the dataStore from Utils. Every counter read and write in this
     * fragment goes through this key.
     */
    private object PreferencesKeys {
        val TOTAL_USES = intPreferencesKey("USAGE")
    }

    /**
     * Counts one use each time a non-empty response arrives and fires a one-off prompt at certain
     * values. A missing key counts as 0. Stored 1 becomes 2 and asks for the notification
     * permission; stored 4 becomes 5 and calls getReview. Every other value just increments.
     * Accounts created here start at 6, so their next value is 7 and both prompts are skipped
     * unless getReview's reset clears the key.
     */
    private fun setUsage() {
        lifecycleScope.launch {
            requireContext().dataStore.edit { preferences ->
                val currentCounterValue = preferences[PreferencesKeys.TOTAL_USES] ?: 0
                val newCounterValue = currentCounterValue + 1
                if (newCounterValue == 2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        askNotificationPermission()
                    }
                } else if (newCounterValue == 5) {
                    getReview()
                }
                // The new value is written after the prompts are started. DataStore commits the
                // whole edit block atomically once the lambda returns.
                preferences[PreferencesKeys.TOTAL_USES] = newCounterValue
            }
        }
    }

    @SuppressLint("LongLogTag")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_ONE_TAP -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // getSignInCredentialFromIntent throws an ApiException when the intent
                        // carries no usable credential. The catch at the end of this branch turns
                        // that into the generic error dialog.
                        val oneTapClientSignInCredential = Identity.getSignInClient(requireActivity()).getSignInCredentialFromIntent(data)
                        val idToken = oneTapClientSignInCredential.googleIdToken
                        when {
                            idToken != null -> {
                                // Got an ID token from Google. Use it to authenticate with Firebase.
                                Log.d(TAG, "Got ID token.")
                                // Builds a Firebase credential from the Google ID token alone,
                                // with no access token.
                                val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
                                Log.d(TAG, "Sign in methods for this google account.")
                                Log.d(TAG, "The google account is: ${oneTapClientSignInCredential.id}")
                                // Uses the credential's id as the account email when asking
                                // Firebase which sign-in methods already exist for it.
                                auth.fetchSignInMethodsForEmail(oneTapClientSignInCredential.id)
                                        .addOnCompleteListener { task ->
                                            if (task.isSuccessful) {
                                                val signInMethods = task.result.signInMethods
                                                Log.d(TAG, "Fetch sign in methods result.")
                                                Log.d(TAG, "$signInMethods")

                                                if (signInMethods != null) {
                                                    // When "password" is the only sign-in method for this
                                                    // email, the Google credential is refused and the user
                                                    // is told to sign in with the password. An empty list,
                                                    // or any other mix of methods, goes on to sign in.
                                                    if (signInMethods.contains("password") && signInMethods.size == 1) {
                                                        simpleAlertDialog("This email address already has an account, please sign in with your password", {}) {}
                                                        return@addOnCompleteListener
                                                    }
                                                }

                                                // Passing the activity scopes this listener to it,
                                                // so the callback is dropped if the activity stops
                                                // before sign-in finishes.
                                                auth.signInWithCredential(firebaseCredential).addOnCompleteListener(requireActivity()) { task ->
                                                    if (task.isSuccessful) {
                                                        // Sign in success, update UI with the signed-in user's information
                                                        Log.d(TAG, "Result of task is: ${task.result}")
                                                        // The !! holds because a successful credential
                                                        // sign-in leaves a current user set.
                                                        val user = auth.currentUser!!
                                                        Log.d(TAG, "$user")

                                                        // isNewUser is Firebase's flag for the first
                                                        // sign-in of this Google account, so the users
                                                        // document is created once per account. Returning
                                                        // users go straight to the shared steps below.
                                                        if (task.result.additionalUserInfo!!.isNewUser) {
                                                            // New Google accounts get the same fields as email
                                                            // sign-ups, minus occupation: an empty phone and the
                                                            // "free" plan.
                                                            val userData = hashMapOf(
                                                                    "email" to user.email,
                                                                    "name" to oneTapClientSignInCredential.displayName,
                                                                    "phone" to "",
                                                                    "plan" to "free",
                                                                    "uid" to user.uid,
                                                            )

                                                            // add creates a document with a generated id. That
                                                            // id becomes the account's display name below, and
                                                            // the upgrade link in openRalnoMexInfo uses it.
                                                            db.collection("users")
                                                                    .add(userData)
                                                                    .addOnSuccessListener { documentReference ->
                                                                        hideProgress()
                                                                        // Launched in the fragment's lifecycle scope, so the
                                                                        // work is cancelled if the fragment is destroyed.
                                                                        lifecycleScope.launch(block = OnActivityResultProfileWriter(this@WriteFragment, oneTapClientSignInCredential, user))

                                                                        // Sets the usage counter to 6 for a new account, so
                                                                        // the next setUsage gives 7 and skips both the
                                                                        // notification prompt at 2 and the review prompt at
                                                                        // 5.
                                                                        lifecycleScope.launch {
                                                                            requireContext().dataStore.edit { preferences ->
                                                                                preferences[PreferencesKeys.TOTAL_USES] = 6
                                                                            }
                                                                        }


                                                                        // Copies the Firestore document id into the Firebase
                                                                        // display name. The update is not awaited, and the
                                                                        // reload at the end of this listener refreshes the
                                                                        // cached user profile afterwards.
                                                                        val profileUpdates = UserProfileChangeRequest.Builder()
                                                                                .setDisplayName(documentReference.id)
                                                                                .build()
                                                                        user.updateProfile(profileUpdates)

                                                                        analytics.identify(user.uid, buildJsonObject {
                                                                            put("email", user.email)
                                                                            put("name", oneTapClientSignInCredential.displayName)
                                                                            put("plan", "free")
                                                                        })
                                                                        analytics.track("Signed Up", buildJsonObject {
                                                                            put("email", user.email)
                                                                            put("method", "Google Sign Up")
                                                                        })

                                                                        user.reload()
                                                                    }
                                                                    .addOnFailureListener { e ->
                                                                        hideProgress()
                                                                        val error = e.localizedMessage
                                                                        simpleAlertDialog(error, {}, true, {})
                                                                        IS_LOGGED_IN = false
                                                                    }
                                                        }

                                                        // Runs for both new and returning accounts,
                                                        // immediately after sign-in and without waiting for
                                                        // any Firestore write.
                                                        IS_LOGGED_IN = true
                                                        lifecycleScope.launch(block = OnActivityResultEmailWriter(this@WriteFragment, user))
                                                        // Rewrites the current counter value unchanged; a
                                                        // missing key is stored as 0. For a new account this
                                                        // edit and the one that stores 6 run one after the
                                                        // other inside DataStore, and either order ends at
                                                        // 6.
                                                        lifecycleScope.launch {
                                                            requireContext().dataStore.edit { preferences ->
                                                                val currentCounterValue = preferences[PreferencesKeys.TOTAL_USES] ?: 0
                                                                preferences[PreferencesKeys.TOTAL_USES] = currentCounterValue
                                                            }
                                                        }


                                                        // Identifies and tracks only when a uid is
                                                        // available.
                                                        auth.currentUser?.uid?.let {
                                                            analytics.identify(it, buildJsonObject {
                                                                put("email", auth.currentUser?.email)
                                                            })
                                                            analytics.track("Signed In", buildJsonObject {
                                                                put("email", user.email)
                                                                put("method", "Google Sign In")
                                                            })
                                                        }
                                                        // Closes the sheet that launched Google sign-in. If
                                                        // the user came from sign-up through log-in,
                                                        // openLoginBottomSheet has already dismissed the
                                                        // sign-up sheet.
                                                        bottomSheetDialog.dismiss()
                                                    } else {
                                                        // If sign in fails, display a message to the user.
                                                        simpleAlertDialog("An error occurred. Please try again, or contact suppport.", {}) {}

                                                        IS_LOGGED_IN = false
                                                    }

                                                }
                                            } else {
                                                // The sign-in methods lookup failed. The error is
                                                // logged and a generic dialog is shown, and Firebase
                                                // sign-in is not attempted.
                                                Log.d(TAG, task.exception.toString())
                                                simpleAlertDialog("An error occurred. Please try again, or contact support.", {}) {}
                                            }
                                        }
                            }
                            else -> {
                                // A credential without an ID token is only logged. The user sees
                                // no dialog and the sheet stays open.
                                Log.d(TAG, "No ID token!")
                            }
                        }
                    } catch (e: Exception) {
                        // Catches any exception from credential extraction or from the listener
                        // setup above. It logs and shows the generic error dialog.
                        Log.e(TAG, e.localizedMessage)
                        simpleAlertDialog("An error occurred. Please try again, or contact support.", {}) {}
                    }
                }
            }
        }
    }

    /**
     * Fills each improve tone ComposeView with a CustomSlider. The initial value is read once from
     * the view model with !!, and every change is posted back with postValue, which delivers to
     * the main thread later. Each slider gets its own start colour.
     */
    private fun setUpImproveLayoutSliders() {
        fragmentImproveLayoutBinding.formalImproveToneSlider.setContent {
            CustomSlider(
                startColor = R.color.colorPrimary,
                sliderValue = viewModel.formalImproveToneSlider.value!!.toFloat(),
                onValueChange = { value ->
                    viewModel.formalImproveToneSlider.postValue(value)
                }
            )
        }
        fragmentImproveLayoutBinding.friendlyImproveToneSlider.setContent {
            CustomSlider(
                startColor = R.color.friendlyGreenColor,
                sliderValue = viewModel.friendlyImproveToneSlider.value!!.toFloat(),
                onValueChange = { value ->
                    viewModel.friendlyImproveToneSlider.postValue(value)
                }
            )
        }
        fragmentImproveLayoutBinding.pessimisticImproveToneSlider.setContent {
            CustomSlider(
                startColor = R.color.deepOragneColor,
                sliderValue = viewModel.pessimisticImproveToneSlider.value!!.toFloat(),
                onValueChange = { value ->
                    viewModel.pessimisticImproveToneSlider.postValue(value)
                }
            )
        }
    }

    /**
     * Same wiring as the improve sliders, bound to the three reply tone LiveData.
     */
    private fun setUpReplyLayoutSliders() {
        fragmentReplyLayoutBinding.formalReplyToneSlider.setContent {
            CustomSlider(
                startColor = R.color.colorPrimary,
                sliderValue = viewModel.formalReplyToneSlider.value!!.toFloat(),
                onValueChange = { value ->
                    viewModel.formalReplyToneSlider.postValue(value)
                }
            )
        }
        fragmentReplyLayoutBinding.friendlyReplyToneSlider.setContent {
            CustomSlider(
                startColor = R.color.friendlyGreenColor,
                sliderValue = viewModel.friendlyReplyToneSlider.value!!.toFloat(),
                onValueChange = { value ->
                    viewModel.friendlyReplyToneSlider.postValue(value)
                }
            )
        }
        fragmentReplyLayoutBinding.pessimisticReplyToneSlider.setContent {
            CustomSlider(
                startColor = R.color.deepOragneColor,
                sliderValue = viewModel.pessimisticReplyToneSlider.value!!.toFloat(),
                onValueChange = { value ->
                    viewModel.pessimisticReplyToneSlider.postValue(value)
                }
            )
        }
    }

    /**
     * Same wiring again for the write tone sliders, except that the pessimistic slider uses
     * pessimisticOragneColor instead of deepOragneColor.
     */
    private fun setUpWriteLayoutSliders() {
        fragmentWriteLayoutBinding.formalWriteToneSlider.setContent {
            CustomSlider(
                startColor = R.color.colorPrimary,
                sliderValue = viewModel.formalWriteToneSlider.value!!.toFloat(),
                onValueChange = { value ->
                    viewModel.formalWriteToneSlider.postValue(value)
                }
            )
        }
        fragmentWriteLayoutBinding.friendlyWriteToneSlider.setContent {
            CustomSlider(
                startColor = R.color.friendlyGreenColor,
                sliderValue = viewModel.friendlyWriteToneSlider.value!!.toFloat(),
                onValueChange = { value ->
                    viewModel.friendlyWriteToneSlider.postValue(value)
                }
            )
        }
        fragmentWriteLayoutBinding.pessimisticWriteToneSlider.setContent {
            CustomSlider(
                startColor = R.color.pessimisticOragneColor,
                sliderValue = viewModel.pessimisticWriteToneSlider.value!!.toFloat(),
                onValueChange = { value ->
                    viewModel.pessimisticWriteToneSlider.postValue(value)
                }
            )
        }
    }

    /**
     * Registers the progress observers first, then the top-tab observer. LiveData hands the latest
     * value to a newly active observer, so a rebuilt view shows the stored panel without any tap.
     */
    override fun initListener() {
        setUpObservers()

        viewModel.selectedtabIndex.observe(viewLifecycleOwner) {
            // A new view (after rotation) takes the tab the view model kept.
            selectedTabIndex = it
            checkAndDisplayLayout(it)
        }

        setClicksOnTabLayouts()

        // The shared action button. Its label follows the visible panel, but the action always
        // goes through the login check.
        binding?.write?.setOnClickListener {
            checkForLoginOrApiCall()
        }

        binding?.upgrade?.setOnClickListener {
            openRalnoMexInfo()
        }

        // Replaces the activity content with the onboarding screen through setFragment.
        binding?.help?.setOnClickListener {
            setFragment(OnBoardingFragment())
        }

        binding?.feedback?.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://writer-app.example/feedback/"))
            startActivity(browserIntent)
        }

        // Each panel's setup also seeds viewModel.language from that panel's current dropdown
        // text. The reply panel runs second, so its value is the one left in place.
        setUpWriteLayoutThings(fragmentWriteLayoutBinding)
        setUpReplyLayoutThings(fragmentReplyLayoutBinding)
        setUpImproveLayoutThings(fragmentImproveLayoutBinding)
    }

    /**
     * Improve panel wiring. improveEdittext gets three text watchers: a counter, the clear/paste
     * toggle and the view-model sync. The panel's tab index 0 means correct and 1 means analyse.
     */
    private fun setUpImproveLayoutThings(fragmentImproveLayoutBinding: FragmentImproveLayoutBinding) {

        val tabLayout = fragmentImproveLayoutBinding.tabLayout
        fragmentImproveLayoutBinding.improveEdittext.addTextChangedListener(ImproveCounterWatcher(fragmentImproveLayoutBinding))

        // Recomputes the label, the sample hint and the button text whenever the field gains or
        // loses focus.
        fragmentImproveLayoutBinding.improveEdittext.setOnFocusChangeListener { view, b ->
            checkForFocusEdittext(fragmentImproveLayoutBinding)
        }

        fragmentImproveLayoutBinding.improveEdittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Empty text shows paste and hides clear; otherwise the reverse. Exactly one of the
            // two buttons is visible after any edit.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    fragmentImproveLayoutBinding.clearText.isVisible = false
                    fragmentImproveLayoutBinding.paste.isVisible = true
                } else {
                    fragmentImproveLayoutBinding.clearText.isVisible = true
                    fragmentImproveLayoutBinding.paste.isVisible = false
                }
            }
        })

        // Moves the TabLayout to the stored sub-tab. selectTab fires onTabSelected, which writes
        // the same index back and triggers this observer once more. The second pass selects a tab
        // that is already selected, which only fires onTabReselected, so the loop stops.
        viewModel.selectedtabImproveIndex.observe(viewLifecycleOwner) {
            tabLayout.selectTab(tabLayout.getTabAt(it))

            checkForFocusEdittext(fragmentImproveLayoutBinding)
        }

        // A non-empty result shows the card and counts one use. Null or empty hides the card,
        // which is how the clear button removes it.
        viewModel.selectedtabImproveResponse.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                fragmentImproveLayoutBinding.responseImproveLayout.isVisible = true
                fragmentImproveLayoutBinding.responseImproveText.text = it
                setUsage()

            } else {
                fragmentImproveLayoutBinding.responseImproveLayout.isVisible = false
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Writes null when the tab is null; otherwise writes the tab's zero-based
                // position.
                viewModel.selectedtabImproveIndex.value = tab?.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Clearing hides the keyboard, drops the result and empties the text. setText("") also
        // runs the watchers, which write "" again and swap clear back to paste.
        fragmentImproveLayoutBinding.clearText.setOnClickListener {
            hideSoftKeyboard(fragmentImproveLayoutBinding.improveEdittext)
            viewModel.selectedtabImproveResponse.value = null
            viewModel.improveText.value = ""
            fragmentImproveLayoutBinding.improveEdittext.setText("")
        }

        // Copies the text currently shown in the result card, not the input, then shows the shared
        // toast.
        fragmentImproveLayoutBinding.copy.setOnClickListener {
            copyToClipboard(fragmentImproveLayoutBinding.responseImproveText.text.toString())
            toast.show()
        }

        fragmentImproveLayoutBinding.improveEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps viewModel.improveText equal to the field on every edit, including
                // programmatic setText calls.
                viewModel.improveText.value = s.toString()
            }

        })

        // Reads the clipboard twice, once for the view model and once for the field. setText then
        // runs the sync watcher, which stores the field's text again.
        fragmentImproveLayoutBinding.paste.setOnClickListener {
            viewModel.improveText.value = pasteFromClipboard()
            fragmentImproveLayoutBinding.improveEdittext.setText(pasteFromClipboard())
        }
    }

    /**
     * Applies the improve sub-tab. Index 0 labels the button "Correct" and shows the tone sliders;
     * index 1 labels it "Analyse" and hides them. The button is relabelled only while the improve
     * panel is visible, so another panel's label is never overwritten. The sample text appears
     * only while the field has focus; any other index changes nothing.
     */
    private fun checkForFocusEdittext(fragmentImproveLayoutBinding: FragmentImproveLayoutBinding) {
        when (viewModel.selectedtabImproveIndex.value) {
            0 -> {
                if (fragmentImproveLayoutBinding.root.isVisible) {
                    binding?.write?.text = "Correct"
                }
                fragmentImproveLayoutBinding.writingTonesLayout.isVisible = true
                fragmentImproveLayoutBinding.improveEdittextLayout.hint = "Correct the following text:"
                if (fragmentImproveLayoutBinding.improveEdittext.hasFocus()) {
                    fragmentImproveLayoutBinding.improveEdittext.hint = "Apples are generally grown by grafting," +
                            "although wild apples grow readily from seed. Apple trees are large if grown from seed, but small if grafted onto roots"
                } else {
                    fragmentImproveLayoutBinding.improveEdittext.hint = ""
                }

            }
            1 -> {
                if (fragmentImproveLayoutBinding.root.isVisible) {
                    binding?.write?.text = "Analyse"
                }
                fragmentImproveLayoutBinding.writingTonesLayout.isVisible = false
                fragmentImproveLayoutBinding.improveEdittextLayout.hint = "Analyze the following text:"
                if (fragmentImproveLayoutBinding.improveEdittext.hasFocus()) {
                    fragmentImproveLayoutBinding.improveEdittext.hint = "Apples are generally grown by grafting," +
                            "although wild apples grow readily from seed. Apple trees are large if grown from seed, but small if grafted onto roots"
                } else {
                    fragmentImproveLayoutBinding.improveEdittext.hint = ""
                }
            }
        }
    }

    /**
     * Reply panel wiring: the same counter, clear/paste toggle, result card and text sync as the
     * improve panel, plus the context field and the language dropdown. This panel has no sub-tabs.
     */
    private fun setUpReplyLayoutThings(fragmentReplyLayoutBinding: FragmentReplyLayoutBinding) {
        fragmentReplyLayoutBinding.replyEdittext.addTextChangedListener(ReplyCounterWatcher(fragmentReplyLayoutBinding))

        fragmentReplyLayoutBinding.replyEdittext.setOnFocusChangeListener { view, b ->
            fragmentReplyLayoutBinding.replyEdittextLayout.hint = "Reply to..."
            if (fragmentReplyLayoutBinding.replyEdittext.hasFocus()) {
                fragmentReplyLayoutBinding.replyEdittext.hint = "Are you free for a meeting on Monday?"
            } else {
                fragmentReplyLayoutBinding.replyEdittext.hint = ""
            }
        }

        fragmentReplyLayoutBinding.replyContext.setOnFocusChangeListener { view, b ->
            fragmentReplyLayoutBinding.replyContext.hint = "With context..."
            // While the context field has focus its hint is a two-line sample; when focus leaves,
            // the hint is cleared.
            if (fragmentReplyLayoutBinding.replyContext.hasFocus()) {
                fragmentReplyLayoutBinding.replyContext.hint = "professional setting\n" +
                        "free at 8PM"
            } else {
                fragmentReplyLayoutBinding.replyContext.hint = ""
            }
        }

        fragmentReplyLayoutBinding.replyEdittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    fragmentReplyLayoutBinding.clearText.isVisible = false
                    fragmentReplyLayoutBinding.paste.isVisible = true
                } else {
                    fragmentReplyLayoutBinding.clearText.isVisible = true
                    fragmentReplyLayoutBinding.paste.isVisible = false
                }
            }
        })

        // Same card logic as the improve panel: a non-empty reply shows the card and counts a use,
        // and null or empty hides it.
        viewModel.selectedtabReplyResponse.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                fragmentReplyLayoutBinding.responseReplyLayout.isVisible = true
                fragmentReplyLayoutBinding.responseReplyText.text = it
                setUsage()
            } else {
                fragmentReplyLayoutBinding.responseReplyLayout.isVisible = false
            }
        }

        // Same clear sequence as the improve panel, applied to the reply field and response.
        fragmentReplyLayoutBinding.clearText.setOnClickListener {
            hideSoftKeyboard(fragmentReplyLayoutBinding.replyEdittext)
            viewModel.selectedtabReplyResponse.value = null
            viewModel.replyText.value = ""
            fragmentReplyLayoutBinding.replyEdittext.setText("")
        }

        fragmentReplyLayoutBinding.paste.setOnClickListener {
            viewModel.replyText.value = pasteFromClipboard()
            fragmentReplyLayoutBinding.replyEdittext.setText(pasteFromClipboard())
        }

        // Both the reply and the write dropdown write into the one viewModel.language, so the
        // dropdown changed last sets the language for every request.
        fragmentReplyLayoutBinding.inputLanguage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.language.value = s.toString()
                Log.d(TAG, s.toString())
            }
        })

        fragmentReplyLayoutBinding.replyEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the reply field into viewModel.replyText on every change.
                viewModel.replyText.value = s.toString()
            }

        })

        fragmentReplyLayoutBinding.replyContext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the context field into viewModel.context. callRespectiveAPI, however,
                // reads the context straight from the view.
                viewModel.context.value = s.toString()
            }
        })

        fragmentReplyLayoutBinding.copy.setOnClickListener {
            copyToClipboard(fragmentReplyLayoutBinding.responseReplyText.text.toString())
            toast.show()
        }

        // Seeds the language from whatever the dropdown holds now. This runs before onResume sets
        // the default, so a rebuilt view starts from the restored text.
        viewModel.language.value = fragmentReplyLayoutBinding.inputLanguage.text.toString()
    }

    /**
     * Maps each request's status to the progress indicator: LOADING shows it, and SUCCESS or ERROR
     * hides it. Nothing here shows an error message. The displayed text comes from the
     * selectedtab…Response observers in the panel setup methods.
     */
    private fun setUpObservers() {
        viewModel.writeResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                }

                Status.LOADING -> {
                    showProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                }
            }
        }

        viewModel.replyResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                }

                Status.LOADING -> {
                    showProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                }
            }
        }

        viewModel.improveResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                }

                Status.LOADING -> {
                    showProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                }
            }
        }

    }

    /**
     * Write panel wiring. It has five sub-tabs, 0 to 4: paragraph, list, message, email and
     * article. Otherwise it follows the improve panel's watcher, tab and card pattern.
     */
    private fun setUpWriteLayoutThings(fragmentWriteLayoutBinding: FragmentWriteLayoutBinding) {
        val tabLayout = fragmentWriteLayoutBinding.tabLayout
        fragmentWriteLayoutBinding.writeEdittext.addTextChangedListener(WriteEditTextCounterWatcher(fragmentWriteLayoutBinding))

        // Refreshes the label and the sample hint on every focus change.
        fragmentWriteLayoutBinding.writeEdittext.setOnFocusChangeListener { view, b ->
            checkForEdittextAndLayout(fragmentWriteLayoutBinding)
        }

        fragmentWriteLayoutBinding.writeEdittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    fragmentWriteLayoutBinding.clearText.isVisible = false
                    fragmentWriteLayoutBinding.paste.isVisible = true
                } else {
                    fragmentWriteLayoutBinding.clearText.isVisible = true
                    fragmentWriteLayoutBinding.paste.isVisible = false
                }
            }
        })

        fragmentWriteLayoutBinding.inputLanguage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Sends each language change into the shared viewModel.language; see the reply
                // panel's watcher.
                viewModel.language.value = s.toString()
                Log.d(TAG, s.toString())
            }
        })

        // Same select-and-refresh round trip as the improve sub-tabs. It ends when selectTab hits
        // a tab that is already selected.
        viewModel.selectedtabWriteIndex.observe(viewLifecycleOwner) {
            tabLayout.selectTab(tabLayout.getTabAt(it))

            checkForEdittextAndLayout(fragmentWriteLayoutBinding)
        }

        // A non-empty result shows the write card and counts a use; null or empty hides it.
        viewModel.selectedtabWriteResponse.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                fragmentWriteLayoutBinding.responseWriteLayout.isVisible = true
                fragmentWriteLayoutBinding.responseWriteText.text = it
                setUsage()
            } else {
                fragmentWriteLayoutBinding.responseWriteLayout.isVisible = false
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewModel.selectedtabWriteIndex.value = tab?.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Hides the keyboard, drops the result, resets writeText and empties the field, which also
        // runs the watchers.
        fragmentWriteLayoutBinding.clearText.setOnClickListener {
            hideSoftKeyboard(fragmentWriteLayoutBinding.writeEdittext)
            viewModel.selectedtabWriteResponse.value = null
            viewModel.writeText.value = ""
            fragmentWriteLayoutBinding.writeEdittext.setText("")
        }

        fragmentWriteLayoutBinding.copy.setOnClickListener {
            copyToClipboard(fragmentWriteLayoutBinding.responseWriteText.text.toString())
            toast.show()
        }

        fragmentWriteLayoutBinding.paste.setOnClickListener {
            // Only the field is set here. The sync watcher registered below then copies the text
            // into viewModel.writeText.
            fragmentWriteLayoutBinding.writeEdittext.setText(pasteFromClipboard())
        }

        fragmentWriteLayoutBinding.writeEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.writeText.value = s.toString()
            }

        })

        // Seeds viewModel.language from this panel's dropdown. The reply panel's setup runs later
        // and overwrites it.
        viewModel.language.value = fragmentWriteLayoutBinding.inputLanguage.text.toString()
    }

    /**
     * Sets the label and the focused-only sample for the write sub-tab. For example, index 3 with
     * focus gives the label "Write an email..." and the boss-raise sample as hint; without focus
     * the hint is "". Indexes outside 0 to 4 leave both unchanged.
     */
    private fun checkForEdittextAndLayout(fragmentWriteLayoutBinding: FragmentWriteLayoutBinding) {
        when (viewModel.selectedtabWriteIndex.value) {
            0 -> {
                fragmentWriteLayoutBinding.writeEdittextLayout.hint = "Write a paragraph..."
                if (fragmentWriteLayoutBinding.writeEdittext.hasFocus()) {
                    fragmentWriteLayoutBinding.writeEdittext.hint = "about the benefits of running."
                } else {
                    fragmentWriteLayoutBinding.writeEdittext.hint = ""
                }

            }
            1 -> {
                fragmentWriteLayoutBinding.writeEdittextLayout.hint = "Write a list..."
                if (fragmentWriteLayoutBinding.writeEdittext.hasFocus()) {
                    fragmentWriteLayoutBinding.writeEdittext.hint = "of blog ideas of my aviation blog."
                } else {
                    fragmentWriteLayoutBinding.writeEdittext.hint = ""
                }
            }
            2 -> {
                fragmentWriteLayoutBinding.writeEdittextLayout.hint = "Write a message..."
                if (fragmentWriteLayoutBinding.writeEdittext.hasFocus()) {
                    fragmentWriteLayoutBinding.writeEdittext.hint = "to my wife the reasons I love her."
                } else {
                    fragmentWriteLayoutBinding.writeEdittext.hint = ""
                }
            }
            3 -> {
                fragmentWriteLayoutBinding.writeEdittextLayout.hint = "Write an email..."
                if (fragmentWriteLayoutBinding.writeEdittext.hasFocus()) {
                    fragmentWriteLayoutBinding.writeEdittext.hint = "with a request to my boss for a raise."
                } else {
                    fragmentWriteLayoutBinding.writeEdittext.hint = ""
                }
            }

            4 -> {
                fragmentWriteLayoutBinding.writeEdittextLayout.hint = "Write an article..."
                if (fragmentWriteLayoutBinding.writeEdittext.hasFocus()) {
                    fragmentWriteLayoutBinding.writeEdittext.hint = "intro on the themes of Macbeth."
                } else {
                    fragmentWriteLayoutBinding.writeEdittext.hint = ""
                }
            }
        }
    }

    /**
     * Each tab click calls checkForKeyBoard before changing selectedTabIndex, so the keyboard of
     * the panel being left is hidden. For example, tapping improve while on reply hides
     * replyEdittext's keyboard and then sets 2. Setting the view model's value runs the top-tab
     * observer at once.
     */
    private fun setClicksOnTabLayouts() {
        binding?.writeTabLayout!!.setOnClickListener {
            checkForKeyBoard()
            selectedTabIndex = 0
            viewModel.selectedtabIndex.value = selectedTabIndex
        }

        binding?.replyTabLayout?.setOnClickListener {
            checkForKeyBoard()
            selectedTabIndex = 1
            viewModel.selectedtabIndex.value = selectedTabIndex
        }

        binding?.improveTabLayout?.setOnClickListener {
            checkForKeyBoard()
            selectedTabIndex = 2
            viewModel.selectedtabIndex.value = selectedTabIndex

            // By now the observer has already shown the improve panel and set "Correct", so these
            // checks only change the label to "Analyse" when the improve sub-tab is 1.
            if (fragmentImproveLayoutBinding.root.isVisible && viewModel.selectedtabImproveIndex.value == 0) {
                binding?.write?.text = "Correct"
            }

            if (fragmentImproveLayoutBinding.root.isVisible && viewModel.selectedtabImproveIndex.value == 1) {
                binding?.write?.text = "Analyse"
            }
        }
    }

    /**
     * Hides the keyboard for the field of the tab in selectedTabIndex. Any other value does
     * nothing.
     */
    private fun checkForKeyBoard() {
        if (selectedTabIndex == 0) {
            hideSoftKeyboard(fragmentWriteLayoutBinding.writeEdittext)

        } else if (selectedTabIndex == 1) {
            hideSoftKeyboard(fragmentReplyLayoutBinding.replyEdittext)

        } else if (selectedTabIndex == 2) {
            hideSoftKeyboard(fragmentImproveLayoutBinding.improveEdittext)

        }
    }

    /**
     * Shows exactly one of the three panels, sets the button label and highlights the matching top
     * tab. For tab 2 this always sets "Correct". "Analyse" comes from the click handler and from
     * checkForFocusEdittext. Values other than 0 to 2 change nothing.
     */
    private fun checkAndDisplayLayout(selectedTabIndex: Int) {
        when (selectedTabIndex) {
            0 -> {
                binding!!.write.text = "Write"
                binding?.write?.setPadding(1, 1, 1, 1)

                binding?.fragmentWriteLayout?.root!!.isVisible = true
                binding?.fragmentReplyLayout?.root!!.isVisible = false
                binding?.fragmentImproveLayout?.root!!.isVisible = false

                writeTabSelectedAction()
            }
            1 -> {
                binding?.write?.text = "Reply"
                binding?.write?.setPadding(1, 1, 1, 1)

                binding?.fragmentWriteLayout?.root!!.isVisible = false
                binding?.fragmentReplyLayout?.root!!.isVisible = true
                binding?.fragmentImproveLayout?.root!!.isVisible = false

                replyTabSelectedAction()
            }

            2 -> {
                binding?.write?.text = "Correct"
                binding?.write?.setPadding(1, 1, 1, 1)

                binding?.fragmentWriteLayout?.root!!.isVisible = false
                binding?.fragmentReplyLayout?.root!!.isVisible = false
                binding?.fragmentImproveLayout?.root!!.isVisible = true

                improveTabSelectedAction()
            }
        }

    }

    /**
     * Highlights the improve tab and clears the other two, so only one tab ever has the white
     * background.
     */
    private fun improveTabSelectedAction() {
        binding?.improveTabLayout?.setBackground(R.drawable.bg_white)
        binding?.replyTabLayout?.setBackground(null)
        binding?.writeTabLayout?.setBackground(null)
    }

    /**
     * Highlights the reply tab and clears the other two backgrounds.
     */
    private fun replyTabSelectedAction() {
        binding?.replyTabLayout?.setBackground(R.drawable.bg_white)
        binding?.writeTabLayout?.setBackground(null)
        binding?.improveTabLayout?.setBackground(null)
    }

    /**
     * Highlights the write tab and clears the other two backgrounds.
     */
    private fun writeTabSelectedAction() {
        binding?.writeTabLayout?.setBackground(R.drawable.bg_white)
        binding?.replyTabLayout?.setBackground(null)
        binding?.improveTabLayout?.setBackground(null)
    }

    /**
     * The button's single entry point. A logged-out user gets the sign-up sheet; a logged-in user
     * has the current panel's main field passed to callRespectiveAPI.
     */
    private fun checkForLoginOrApiCall() {
        if (!IS_LOGGED_IN) {
            openSignUpDialogue()
        } else {
            // Dispatch follows the local selectedTabIndex, set by the three tab clicks and by the
            // view model's tab when the view is made again.
            if (selectedTabIndex == 0) {
                callRespectiveAPI(fragmentWriteLayoutBinding.writeEdittext.text.toString())
            } else if (selectedTabIndex == 1) {
                callRespectiveAPI(fragmentReplyLayoutBinding.replyEdittext.text.toString())
            } else if (selectedTabIndex == 2) {
                callRespectiveAPI(fragmentImproveLayoutBinding.improveEdittext.text.toString())
            }
        }
    }

    /**
     * An empty prompt shows an alert and sends nothing. Otherwise it forces a fresh ID token with
     * getIdToken(true) and, when the token arrives, re-reads the fields and calls the view model
     * for the current tab. The argument is used only for the empty check. If there is no current
     * Firebase user, nothing happens.
     */
    private fun callRespectiveAPI(textMessage: String?) {
        if (textMessage.isNullOrEmpty()) {
            simpleAlertDialog("Type in your prompt so QuillMate can write for you.", {}, true, {})
        } else {
            if (auth.currentUser != null) {
                auth.currentUser!!.getIdToken(true)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // Stores the fresh token in MainActivity's shared token field,
                                // besides passing it as a Bearer header below.
                                MainActivity.token = task.result?.token!!

                                // Dispatch uses selectedTabIndex at callback time. For example,
                                // tab 1 sends the token, replyEdittext's text and replyContext's
                                // text to viewModel.reply.
                                if (selectedTabIndex == 0) {
                                    val writeText = fragmentWriteLayoutBinding.writeEdittext.text.toString()
                                    viewModel.write(
                                            "Bearer ${task.result?.token!!}",
                                            writeText,
                                    )
                                } else if (selectedTabIndex == 1) {
                                    val replyText = fragmentReplyLayoutBinding.replyEdittext.text.toString()
                                    val replyContext = fragmentReplyLayoutBinding.replyContext.text.toString()

                                    viewModel.reply(
                                            "Bearer ${task.result?.token!!}",
                                            replyText,
                                            replyContext
                                    )
                                } else if (selectedTabIndex == 2) {
                                    val improveText = fragmentImproveLayoutBinding.improveEdittext.text.toString()
                                    viewModel.improve(
                                            "Bearer ${task.result?.token!!}",
                                            improveText,
                                    )
                                }
                            } else {
                                // Shows the token error's message; the !! relies on a failed task
                                // carrying an exception.
                                simpleAlertDialog(task.exception!!.localizedMessage, {}, true, {})
                            }
                        }
            }
        }
    }

    /**
     * Opens the sign-up sheet and stores it in bottomSheetDialog. From here the user can switch to
     * log-in, sign up by email or start Google sign-in. The occupation adapter is attached after
     * show, and the analytics screen event fires on every open.
     */
    private fun openSignUpDialogue() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val mBottomSheetBinding = BottomsheetSignupBinding.inflate(layoutInflater, null, false)
        bottomSheetDialog.setContentView(mBottomSheetBinding.root)
        mBottomSheetBinding.privacyAndTermsAccepted.setTermsAndPolicyText(resources, requireContext())

        mBottomSheetBinding.loginBottomSheet.setOnClickListener {
            // Passes this sheet along, and the log-in sheet dismisses it as it opens.
            openLoginBottomSheet(origin = "SignUp", bottomSheetDialog)
        }

        // The listener receives the same dialog, and the field is assigned it again. Once the
        // internal sheet view exists, it is stretched to full height and expanded, so the sheet
        // never opens half collapsed.
        bottomSheetDialog.setOnShowListener { dialog ->
            bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            // When the bottom sheet is shown, set its behavior to expanded
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                bottomSheetInternal.setupFullHeight()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // The signUp and googleSignIn views are nullable in this binding, so these listeners are
        // set only when the layout contains those views.
        mBottomSheetBinding.signUp?.setOnClickListener {
            checkAndSignUp(mBottomSheetBinding, bottomSheetDialog)
        }
        mBottomSheetBinding.googleSignIn?.setOnClickListener {
            signInWithGoogle()
        }

        bottomSheetDialog.show()

        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.dropdown_item, occupations)
        mBottomSheetBinding.occupation?.setAdapter(arrayAdapter)

        analytics.screen("Sign Up")
    }

    /**
     * Opens the log-in sheet, puts it in bottomSheetDialog and dismisses the sheet it came from.
     * The forgot-password, back arrow and back text controls only swap which of the two inner
     * layouts is visible. Both sheets go to checkAndLogin so a successful log-in can close both.
     */
    private fun openLoginBottomSheet(origin: String, signUpBottomSheet: BottomSheetDialog) {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val mBottomSheetBinding = BottomsheetLoginBinding.inflate(layoutInflater, null, false)
        bottomSheetDialog.setContentView(mBottomSheetBinding.root)

        signUpBottomSheet.dismiss()

        mBottomSheetBinding.gotToSignUp.setOnClickListener {
            // This sheet closes first: opening the sign-up sheet replaces bottomSheetDialog.
            bottomSheetDialog.dismiss()
            openSignUpDialogue()
        }

        mBottomSheetBinding.goToForgetPassword.setOnClickListener {
            mBottomSheetBinding.forgetPasswordLayout.isVisible = true
            mBottomSheetBinding.loginLayout.isVisible = false
        }
        mBottomSheetBinding.backArrow.setOnClickListener {
            mBottomSheetBinding.forgetPasswordLayout.isVisible = false
            mBottomSheetBinding.loginLayout.isVisible = true
        }
        mBottomSheetBinding.backText.setOnClickListener {
            mBottomSheetBinding.forgetPasswordLayout.isVisible = false
            mBottomSheetBinding.loginLayout.isVisible = true
        }

        mBottomSheetBinding.googleSignIn.setOnClickListener {
            signInWithGoogle()
        }

        bottomSheetDialog.setOnShowListener { dialog ->
            bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            // When the bottom sheet is shown, set its behavior to expanded
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                bottomSheetInternal.setupFullHeight()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Password reset works on the forgot-password layout's own email field, not on the log-in
        // email field.
        mBottomSheetBinding.reset.setOnClickListener {
            checkAndReset(mBottomSheetBinding)
        }

        mBottomSheetBinding.login.setOnClickListener {
            checkAndLogin(mBottomSheetBinding, bottomSheetDialog, signUpBottomSheet)
        }

        bottomSheetDialog.show()

        analytics.screen("Log In")
    }

    /**
     * Opens the upgrade info sheet in the shared field, with the same full-height expansion as the
     * account sheets.
     */
    private fun openRalnoMexInfo() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val mBottomSheetBinding = BottomsheetInfoBinding.inflate(layoutInflater, null, false)
        bottomSheetDialog.setContentView(mBottomSheetBinding.root)
        // This sheet has no billing, so it keeps the fallback prices and, as the account screen
        // does then, checks out on the web page keyed by display name.
        mBottomSheetBinding.getUpgrade.setOnClickListener {
            // The display name sent here is the Firestore user document id that sign-up stored in
            // the profile.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://billing-portal.example/.netlify/functions/subscriberedirect/?id=" + auth.currentUser?.displayName)))
        }


        bottomSheetDialog.setOnShowListener { dialog ->
            bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            // When the bottom sheet is shown, set its behavior to expanded
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                bottomSheetInternal.setupFullHeight()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        bottomSheetDialog.show()
    }

    /**
     * Validates the forgot-password email, then asks Firebase to send a reset mail. On success the
     * dialog's action clears the field and goes back to the log-in layout. Any failure shows the
     * same "User not Exist" message. The analytics screen event fires when the request is sent,
     * not when it completes.
     */
    private fun checkAndReset(mBottomSheetBinding: BottomsheetLoginBinding) {
        val email = mBottomSheetBinding.emailForgotPassword.text?.toString()
        // On a null text, the safe call gives null and Kotlin's nullable equals returns false, so
        // a null email does not count as empty. Only blank text does.
        val checkEmail = email?.trim().equals("", ignoreCase = true)
        var isError = false

        if (checkEmail) {
            mBottomSheetBinding.emailLayoutForgotPassword.setError("Email is required")
            isError = true
        } else {
            if (!Utils.isValidEmail(email)) {
                mBottomSheetBinding.emailLayoutForgotPassword.setError("Email address is Invalid")
                isError = true
            } else {
                mBottomSheetBinding.emailLayoutForgotPassword.setError(null)
            }
        }

        if (!isError) {
            showProgress()

            // FirebaseAuth.getInstance() is the same default instance as auth.
            FirebaseAuth.getInstance().sendPasswordResetEmail(email!!).addOnCompleteListener {
                hideProgress()
                if (it.isSuccessful) {
                    simpleAlertDialog("Reset password email has been successfully sent",
                            {
                                mBottomSheetBinding.emailForgotPassword.setText("")
                                mBottomSheetBinding.forgetPasswordLayout.isVisible = false
                                mBottomSheetBinding.loginLayout.isVisible = true
                            },
                            true,
                            {}
                    )
                    Log.d(TAG, "Email sent.")
                } else {
                    simpleAlertDialog("User not Exist", {}, true, {})
                }
            }
            analytics.screen("Reset Password")
        }

    }

    private fun checkAndLogin(mBottomSheetBinding: BottomsheetLoginBinding, bottomSheetDialog: BottomSheetDialog, signUpBottomSheet: BottomSheetDialog) {
        val email = mBottomSheetBinding.email.text?.toString()
        val password = mBottomSheetBinding.password.text?.toString()
        var isError = false

        val checkEmail = email?.trim().equals("", ignoreCase = true)
        val checkPassword = password?.trim().equals("", ignoreCase = true)

        if (checkEmail && checkPassword) {
            mBottomSheetBinding.emailLayout?.setError("Email is required")
            mBottomSheetBinding.passwordLayout?.setError("Password is required")
            return
        }

        if (checkEmail) {
            mBottomSheetBinding.emailLayout?.setError("Email is required")
            isError = true
        } else {
            if (!Utils.isValidEmail(email)) {
                mBottomSheetBinding.emailLayout?.setError("Email address is Invalid")
                isError = true
            } else {
                mBottomSheetBinding.emailLayout?.setError(null)
            }
        }
        if (password?.trim().equals("", ignoreCase = true)) {
            mBottomSheetBinding.passwordLayout?.setError("Password is required")
            isError = true
        } else {
            // Length rule from Utils; the message states 6 characters.
            if (!Utils.isValidPasswordLength(password!!)) {
                mBottomSheetBinding.passwordLayout?.setError("Password must be 6 character long or more")
                isError = true
            } else {
                mBottomSheetBinding.passwordLayout?.setError(null)
            }
        }

        if (!isError) {
            loginUser(email!!, password!!, bottomSheetDialog, signUpBottomSheet)
        }

    }

    /**
     * Signs in by email and password, with progress shown until Firebase answers. On success it
     * marks the user logged in, keeps the usage counter, closes the log-in sheet and the sign-up
     * sheet, and records analytics. On failure it shows Firebase's message and leaves the flag
     * false.
     */
    @SuppressLint("LongLogTag")
    private fun loginUser(email: String, password: String, bottomSheetDialog: BottomSheetDialog, signUpBottomSheet: BottomSheetDialog) {
        showProgress()
        auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(requireActivity()) { task ->
                    hideProgress()
                    if (task.isSuccessful) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d(TAG, "signInWithEmail:success")
                        IS_LOGGED_IN = true
                        // storeLoginEmail runs in the fragment's lifecycle scope and is cancelled
                        // if the fragment is destroyed.
                        lifecycleScope.launch { storeLoginEmail(this@WriteFragment, email) }

                        // Rewrites the current counter value unchanged, creating it as 0 when
                        // missing, so logging in never triggers or skips a prompt.
                        lifecycleScope.launch {
                            requireContext().dataStore.edit { preferences ->
                                val currentCounterValue = preferences[PreferencesKeys.TOTAL_USES] ?: 0
                                preferences[PreferencesKeys.TOTAL_USES] = currentCounterValue
                            }
                        }


                        bottomSheetDialog.dismiss()
                        // The sign-up sheet was already dismissed when this log-in sheet opened,
                        // and a second dismiss has no effect.
                        signUpBottomSheet.dismiss()

                        auth.currentUser?.uid?.let {
                            analytics.identify(it, buildJsonObject {
                                put("email", auth.currentUser?.email)
                            })
                            analytics.track("Signed In", buildJsonObject {
                                put("email", auth.currentUser?.email)
                                put("method", "Email")
                            })
                        }
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w(TAG, "signInWithEmail:failure", task.exception)
                        val error = task.exception!!.localizedMessage
                        simpleAlertDialog(error, {}, true, {})

                        IS_LOGGED_IN = false
                    }
                }
    }

    /**
     * Checks the name first; an empty name gets a single-space error, which marks the field
     * without a message. When both email and password are blank it sets those two errors and
     * returns. Otherwise all three fields are checked, and only a fully valid form reaches
     * createNewUser.
     */
    private fun checkAndSignUp(binding: BottomsheetSignupBinding, bottomSheetDialog: BottomSheetDialog) {
        val email = binding.email.text.toString()
        val password = binding.password.text.toString()
        val name = binding.fullname.text.toString()
        val occupation = binding.occupation?.text.toString()
        var isError = false

        if (name.trim().equals("", ignoreCase = true)) {
            binding.fullnameLayout.setError(" ")
            isError = true
        } else {
            binding.fullnameLayout.setError(null)
        }
        val checkEmail = email.trim().equals("", ignoreCase = true)
        val checkPassword = password.trim().equals("", ignoreCase = true)

        if (checkEmail && checkPassword) {
            binding.emailLayout.setError("Email is required")
            binding.passwordLayout.setError("Password is required")
            return
        }

        if (checkEmail) {
            binding.emailLayout.setError("Email is required")
            isError = true
        } else {
            if (!Utils.isValidEmail(email)) {
                binding.emailLayout.setError("Email address is Invalid")
                isError = true
            } else {
                binding.emailLayout.setError(null)
            }
        }

        if (password.trim().equals("", ignoreCase = true)) {
            binding.passwordLayout.setError("Password is required")
            isError = true
        } else {
            if (!Utils.isValidPasswordLength(password)) {
                binding.passwordLayout.setError("Password must be 6 character long or more")
                isError = true
            } else {
                binding.passwordLayout.setError(null)
            }
        }

        if (!isError) {
            createNewUser(name, email, password, bottomSheetDialog, occupation)
        }

    }

    /**
     * Creates the Firebase account, then adds a "users" document with the occupation. Only after
     * that write succeeds does it store the details, set the counter to 6, copy the document id
     * into the display name, close the sheet and send analytics.
     */
    private fun createNewUser(fullname: String, email: String, password: String, bottomSheetDialog: BottomSheetDialog, occupation: String) {
        showProgress()
        auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(requireActivity()) { task ->
                    if (task.isSuccessful) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d(TAG, "createUserWithEmail:success")
                        // Set as soon as the account exists; the document write's failure listener
                        // sets it back to false.
                        IS_LOGGED_IN = true

                        val user = auth.currentUser!!
                        val userData = hashMapOf(
                                "email" to email,
                                "name" to fullname,
                                "phone" to "",
                                "plan" to "free",
                                "uid" to user.uid,
                                "occupation" to occupation
                        )

                        db.collection("users")
                                .add(userData)
                                .addOnSuccessListener { documentReference ->
                                    hideProgress()
                                    // storeNewUserDetails runs in the lifecycle scope alongside
                                    // the counter edit; the order between them is not fixed.
                                    lifecycleScope.launch { storeNewUserDetails(this@WriteFragment, fullname, email) }

                                    lifecycleScope.launch {
                                        requireContext().dataStore.edit { preferences ->
                                            preferences[PreferencesKeys.TOTAL_USES] = 6
                                        }
                                    }


                                    val profileUpdates = UserProfileChangeRequest.Builder()
                                            .setDisplayName(documentReference.id)
                                            .build()
                                    user.updateProfile(profileUpdates)
                                    bottomSheetDialog.dismiss()

                                    analytics.identify(user.uid, buildJsonObject {
                                        put("email", user.email)
                                        put("name", fullname)
                                        put("occupation", occupation)
                                        put("plan", "free")
                                    })
                                    analytics.track("Signed Up", buildJsonObject {
                                        put("email", user.email)
                                        put("method", "Email")
                                    })

                                    // Reload fetches the profile again so the display-name change
                                    // is picked up locally.
                                    user.reload()
                                }
                                .addOnFailureListener { e ->
                                    hideProgress()
                                    val error = e.localizedMessage
                                    simpleAlertDialog(error, {}, true, {})
                                    IS_LOGGED_IN = false
                                }

                    } else {
                        // If sign in fails, display a message to the user.
                        hideProgress()
                        // Shows Firebase's own message for a failed account creation, such as an
                        // email already in use.
                        val error = task.exception!!.localizedMessage
                        simpleAlertDialog(error, {}, true, {})
                        IS_LOGGED_IN = false
                    }
                }
    }

    /**
     * Requests a Google sign-in intent for the configured server client id and starts it with
     * REQ_ONE_TAP. The result comes back to this fragment's onActivityResult. A failure to start
     * it is only logged.
     */
    private fun signInWithGoogle() {
        val signInRequest = GetSignInIntentRequest.builder()
                .setServerClientId("YOUR_SERVER_CLIENT_ID")
                .build()
        Identity.getSignInClient(requireActivity()).getSignInIntent(signInRequest)
                .addOnSuccessListener { signInIntent ->
                    try {
                        startIntentSenderForResult(
                                signInIntent.intentSender,
                                REQ_ONE_TAP,
                                null,
                                0,
                                0,
                                0,
                                null
                        )
                    } catch (e: Exception) {
                        // Catch any exception
                        Log.e(TAG, "Google Sign-in failed")
                    }
                }
    }

    /**
     * Replaces the activity's root content container without adding to the back stack, so the new
     * fragment covers the whole screen and Back does not return to this one.
     */
    private fun setFragment(fragment: Fragment) {
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(android.R.id.content, fragment)
        fragmentTransaction.commit()
    }
}
