/*
 * Builds the argument-free navigation actions from the sign-up screen to the account screen or the
 * write screen; the private constructor leaves only the companion functions usable.
 */
package com.ralnomex.ralnomex.ui.main.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralnomex.ralnomex.R

class SignUpFragmentDirections private constructor() {
    companion object {
        fun actionSignUpFragmentToAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpFragment_to_accountFragment)

        fun actionSignUpFragmentToWriteFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpFragment_to_writeFragment)
    }
}
