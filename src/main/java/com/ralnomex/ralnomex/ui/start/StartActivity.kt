package com.ralnomex.ralnomex.ui.start

import android.content.Intent
import android.view.View

import com.ralnomex.ralnomex.base.BaseActivity
import com.ralnomex.ralnomex.databinding.ActivityStartBinding
import com.ralnomex.ralnomex.utility.updateWindow

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

import org.json.JSONObject

import timber.log.Timber

class StartActivity : BaseActivity<ActivityStartBinding>() {
    /** Tag for log messages. */
    private val TAG = this::class.java.name

    override fun initBindingRef(): ActivityStartBinding {
        return ActivityStartBinding.inflate(layoutInflater)
    }

    override fun initRoot(): View? {
        return binding?.root
    }

    override fun init() {
        updateWindow(activity)
    }

    override fun onStart() {
        super.onStart()
        // Starts a Branch session each time the activity becomes visible, passing the launching
        // link data, which may be null.
        Branch.sessionBuilder(this).withCallback(::handleBranchInit).withData(intent.data).init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent arriving while the activity runs re-initialises the session instead of
        // starting another, reporting through handleNewIntent.
        Branch.sessionBuilder(this).withCallback(::handleNewIntent).reInit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initListener() {

    }

    companion object {
        /**
         * A non-null error means initialisation failed; on success either the link object or its
         * properties may still be null, so each is checked before logging.
         */
        private fun handleBranchInit(universalObject: BranchUniversalObject?, properties: LinkProperties?, e: BranchError?) {
            if (e != null) {
                Timber.e("BranchSDK_Tester", "branch init failed. Caused by -" + e.message)
            } else {
                Timber.e("BranchSDK_Tester", "branch init complete!")
                if (universalObject != null) {
                    Timber.e("BranchSDK_Tester", "title ${universalObject.title}")
                    Timber.e("BranchSDK_Tester", "CanonicalIdentifier ${universalObject.canonicalIdentifier}")
                    Timber.e("BranchSDK_Tester", "metadata ${universalObject.contentMetadata.convertToJson()}")
                }
                if (properties != null) {
                    Timber.e("BranchSDK_Tester", "Channel " + properties.channel)
                    Timber.e("BranchSDK_Tester", "control params ${properties.controlParams}")
                }
            }
        }

        /**
         * Nothing is logged when both arguments are null.
         */
        private fun handleNewIntent(universalObject: JSONObject?, e: BranchError?) {
            if (e != null) {
                Timber.e("BranchSDK_Tester", e.message)
            } else if (universalObject != null){
                Timber.e("BranchSDK_Tester", universalObject.toString())
            }
        }
    }

}
