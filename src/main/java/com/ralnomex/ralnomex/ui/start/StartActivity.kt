/*
 * Hosts the start screen and runs a Branch deep-link session, starting it on every start and
 * re-initialising it when a new intent arrives. The overridden hooks give the base class the
 * inflated binding, its root view and the window setup. Both session callbacks only log what they
 * receive, under a fixed tag.
 */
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
        // The launching intent's link data is passed in on every start, not only the first one.
        Branch.sessionBuilder(this).withCallback(::handleBranchInit).withData(intent.data).init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The session re-init reads the activity's intent, so the new link must replace it.
        setIntent(intent)
        // reInit reports through a callback that takes the referring parameters as JSON, unlike
        // the object-and-properties callback used at start.
        Branch.sessionBuilder(this).withCallback(::handleNewIntent).reInit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initListener() {

    }

    companion object {
        /**
         * Logs the failure message when e is set. Otherwise it logs success, then the content's
         * title, identifier and metadata and the link's channel and control parameters, each only
         * if present.
         */
        private fun handleBranchInit(universalObject: BranchUniversalObject?, properties: LinkProperties?, e: BranchError?) {
            if (e != null) {
                Timber.tag("BranchSDK_Tester").e("branch init failed. Caused by -" + e.message)
            } else {
                Timber.tag("BranchSDK_Tester").e("branch init complete!")
                if (universalObject != null) {
                    Timber.tag("BranchSDK_Tester").e("title ${universalObject.title}")
                    Timber.tag("BranchSDK_Tester").e("CanonicalIdentifier ${universalObject.canonicalIdentifier}")
                    Timber.tag("BranchSDK_Tester").e("metadata ${universalObject.contentMetadata.convertToJson()}")
                }
                if (properties != null) {
                    Timber.tag("BranchSDK_Tester").e("Channel " + properties.channel)
                    Timber.tag("BranchSDK_Tester").e("control params ${properties.controlParams}")
                }
            }
        }

        /**
         * An error takes precedence, and nothing is logged when both arguments are null.
         */
        private fun handleNewIntent(referringParams: JSONObject?, e: BranchError?) {
            if (e != null) {
                Timber.tag("BranchSDK_Tester").e(e.message)
            } else if (referringParams != null){
                Timber.tag("BranchSDK_Tester").e(referringParams.toString())
            }
        }
    }

}
