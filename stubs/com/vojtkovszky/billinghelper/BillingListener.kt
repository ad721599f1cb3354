// Stands for com.vojtkovszky.billinghelper.BillingListener (not served): the callback the app
// implements to hear billing events.
package com.vojtkovszky.billinghelper

interface BillingListener {
    fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?)
}
