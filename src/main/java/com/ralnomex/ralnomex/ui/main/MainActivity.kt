/*
 * Hosts the main navigation graph with a bottom navigation bar, tracks whether a user is signed
 * in, and checks for in-app updates through the Play Core update API. init binds the bar to the
 * NavController and adds a destination listener. That listener hides the bar on sign-up. On the
 * account screen it either shows the bar or redirects to sign-up, depending on IS_LOGGED_IN. The
 * flag follows the stored EMAIL preference through a collector, so the account check reads
 * whatever value the collector last wrote. onCreate starts an immediate update for high-priority
 * releases and onResume resumes one already in progress. Both report back through onActivityResult
 * under MY_REQUEST_CODE.
 */
package com.ralnomex.ralnomex.ui.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.base.BaseActivity
import com.ralnomex.ralnomex.databinding.ActivityMainBinding
import com.ralnomex.ralnomex.ui.main.account.AccountFragmentDirections
import com.ralnomex.ralnomex.utility.Utils.Companion.EMAIL
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore
import com.ralnomex.ralnomex.utility.isNav

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class MainActivity: BaseActivity<ActivityMainBinding>() {
    val TAG = MainActivity::class.java.name
    private lateinit var mNavController: NavController
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Request code passed to both startUpdateFlowForResult calls and matched in onActivityResult
     * to pick out the update flow's result.
     */
    private val MY_REQUEST_CODE = 1354

    companion object{
        /**
         * Set from the stored email in init and read by checkAndHide. It starts false, so until
         * the first preference value arrives the account screen treats the user as signed out.
         */
        var IS_LOGGED_IN = false

        /** The signed-in user's ID token, set by WriteFragment when it sends a request. */
        var token = ""
    }
    override fun initBindingRef(): ActivityMainBinding  = ActivityMainBinding.inflate(layoutInflater)

    override fun initRoot(): View? = binding?.root

    override fun init() {
        mNavController = findNavController(R.id.mainHostFragment)
        binding?.bottomNavigationView?.setupWithNavController(mNavController)
        // Runs on every destination change, so the bar's visibility follows the current screen.
        // Any destination other than account and sign-up shows it.
        mNavController.addOnDestinationChangedListener { _, destination: NavDestination, _ ->
            when (destination.id) {
                R.id.accountFragment -> {
                    checkAndHide()
                }
                R.id.signUpFragment -> {
                    hideBottomNav()
                }
                else -> showBottomNav()
            }
        }
        // Collects for as long as the activity's lifecycle scope lives, updating IS_LOGGED_IN each
        // time the stored preferences change. A missing or empty EMAIL counts as signed out.
        lifecycleScope.launch {
            this@MainActivity.dataStore.data
                .catch { exception ->
                    Log.e(TAG, exception.localizedMessage)
                    // After a read error, emitting empty preferences maps to an empty email. The
                    // user is then treated as signed out instead of the collection ending with the
                    // exception.
                    emit(emptyPreferences())
                }
                .map { preferences ->
                    preferences[EMAIL] ?: ""
                }
                .collect { email ->
                    IS_LOGGED_IN = email.isNotEmpty()
                    Log.v(TAG,email)
                }
        }
    }

    override fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The not-null assertion holds because the manager is assigned on the line above.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                // Only an available update with priority 3 or more that allows the immediate type
                // starts the blocking flow. Lower priorities are left alone here.
                if (appUpdateInfo.updatePriority() >= 3 /* high priority */
                    && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                ) {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                         MY_REQUEST_CODE
                    );
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Relies on onCreate having set appUpdateManager, which holds because onResume always
        // follows onCreate.
        appUpdateManager!!
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                // If an in-app update is already running, resume the update.
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        MY_REQUEST_CODE
                    )
                }
            }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes are ignored. A non-OK result from the update flow is
        // only logged, and the activity keeps running.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.e("MY_APP", "Update flow failed! Result code: $resultCode");
            }
        }
    }
    /**
     * Registered while the activity is being constructed, because result launchers must be
     * registered before the activity reaches the started state.
     */
    var someActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if(result.resultCode == RESULT_OK){

            }
        }

    private fun showBottomNav() {
        binding?.bottomNavigationView?.visibility = View.VISIBLE
    }

    private fun hideBottomNav() {
        binding?.bottomNavigationView?.visibility = View.GONE
    }
    /**
     * Called for the account destination. A signed-in user gets the bar; otherwise the bar is
     * hidden and the user is sent on to sign-up.
     */
    private fun checkAndHide(){
        if (IS_LOGGED_IN){
            showBottomNav()
        }else{
            hideBottomNav()
            // The sign-up action is generated for the account destination, so the navigate call is
            // wrapped in isNav with that destination's ID.
            mNavController.isNav(R.id.accountFragment){
                mNavController.navigate(AccountFragmentDirections.actionAccountFragmentToSignUpFragment())
            }

        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }


}
