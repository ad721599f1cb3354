/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package com.ralnomex.ralnomex.ui.main.account

import androidx.fragment.app.Fragment

class SignUpFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
