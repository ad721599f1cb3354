// Stands for com.vojtkovszky.billinghelper.BillingEvent (not served): the events the billing
// stand-in reports to its listener.
package com.vojtkovszky.billinghelper

/**
 * Holds fewer events than the library's enum.
 */
enum class BillingEvent {
    BILLING_CONNECTED,
    BILLING_DISCONNECTED,
    QUERY_PRODUCT_DETAILS_COMPLETE,
    PURCHASE_COMPLETE,
    PURCHASE_FAILED,
    PURCHASE_ACKNOWLEDGE_SUCCESS
}
