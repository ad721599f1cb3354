/*
 * Holds fixed web addresses as compile-time constants; PURCHASE_PAGE ends in an "id=" query key,
 * so callers append the id to it.
 */
package com.ralnomex.ralnomex.data.util

object GlobalConstant {

    const val GET_CHROME_EXTENSION_URL =
        "https://chrome.google.com/webstore/detail/ralnomex/ieidddkeimflpkghaodhddcmlclcliaa/"
    const val PURCHASE_PAGE = "https://vendor-dev.example/.netlify/functions/subscriberedirect/?id="
    const val PRIVACY_POLICY_URL = "https://app.example/privacy-policy/"
    const val TERMS_OF_SERVICES_URL = "https://app.example/terms-of-service/"
    const val FEEDBACK_URL = "https://app.example/feedback/"

}
