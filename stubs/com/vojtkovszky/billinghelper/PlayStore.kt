// Stands for the Play store behind com.vojtkovszky.billinghelper (not served): what the store
// offers and whether it takes payment. Empty and refusing by default, so the app runs unpaid.
package com.vojtkovszky.billinghelper

object PlayStore {
    /** Product id -> product details in the store's JSON form (productId, type, subscriptionOfferDetails...). */
    val products = mutableMapOf<String, String>()

    /** Whether a purchase flow is paid; no payment method here unless a test sets one. */
    var paymentAccepted = false

    /** Completed purchases as (product id, obfuscated account id). */
    val purchases = mutableListOf<Pair<String, String?>>()

    fun reset() {
        products.clear()
        paymentAccepted = false
        purchases.clear()
    }
}
