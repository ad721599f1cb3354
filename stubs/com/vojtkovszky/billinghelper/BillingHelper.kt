// Stands for com.vojtkovszky.billinghelper.BillingHelper (not served): connects to the local
// PlayStore, queries the listed products into the billing client's ProductDetails and runs
// purchase flows against it, reporting through BillingListener like the real helper.
package com.vojtkovszky.billinghelper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

class BillingHelper(
    context: Context,
    private val productInAppPurchases: List<String>?,
    private val productSubscriptions: List<String>?,
    private val billingListener: BillingListener? = null
) {
    private val TAG = BillingHelper::class.java.simpleName

    var enableLogging = false
    var querySkuDetailsOnConnected = true
    var autoAcknowledgePurchases = true

    private val handler = Handler(Looper.getMainLooper())
    private var connected = false
    private var ended = false
    private val productDetails = mutableMapOf<String, ProductDetails>()

    init {
        // Connecting is asynchronous, as with the real client, so flags set right after
        // construction still apply to the first connection.
        handler.post { connect() }
    }

    private fun connect() {
        // A helper closed before its connection came up stays closed.
        if (ended) return
        connected = true
        emit(BillingEvent.BILLING_CONNECTED, null, BillingClient.BillingResponseCode.OK)
        if (querySkuDetailsOnConnected) queryProductDetails()
    }

    /**
     * Products come from the local map at once, unlike the library, which waits on Play's
     * asynchronous product query.
     */
    private fun queryProductDetails() {
        val wanted = (productInAppPurchases.orEmpty() + productSubscriptions.orEmpty())
        for (id in wanted) {
            val json = PlayStore.products[id] ?: continue
            productDetails[id] = parse(json)
        }
        emit(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, null, BillingClient.BillingResponseCode.OK)
    }

    /** The billing client builds ProductDetails from the store's JSON with a package-private constructor. */
    private fun parse(json: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }
            .newInstance(json)

    fun getProductDetails(productName: String): ProductDetails? = productDetails[productName]

    /**
     * The activity goes unused and every event fires before this returns, whereas the library
     * opens Play's purchase screen on the activity and reports the result later.
     */
    fun launchPurchaseFlow(activity: Activity, productName: String, obfuscatedAccountId: String? = null) {
        val details = productDetails[productName]
        when {
            !connected || details == null -> emit(
                BillingEvent.PURCHASE_FAILED, "No product details for $productName",
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
            )
            !PlayStore.paymentAccepted -> emit(
                BillingEvent.PURCHASE_FAILED, "Payment declined",
                BillingClient.BillingResponseCode.ERROR
            )
            else -> {
                PlayStore.purchases += productName to obfuscatedAccountId
                emit(BillingEvent.PURCHASE_COMPLETE, null, BillingClient.BillingResponseCode.OK)
                if (autoAcknowledgePurchases) {
                    emit(BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS, null, BillingClient.BillingResponseCode.OK)
                }
            }
        }
    }

    fun endClientConnection() {
        ended = true
        if (!connected) return
        connected = false
        emit(BillingEvent.BILLING_DISCONNECTED, null, null)
    }

    private fun emit(event: BillingEvent, message: String?, responseCode: Int?) {
        if (enableLogging) Log.d(TAG, "$event $message $responseCode")
        billingListener?.onBillingEvent(event, message, responseCode)
    }
}
