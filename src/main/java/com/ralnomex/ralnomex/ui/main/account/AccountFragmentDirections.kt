/*
 * Builds the navigation actions that lead from the account screen to sign-up or to the write
 * screen, each a NavDirections carrying only its action id and no arguments.
 */
package com.ralnomex.ralnomex.ui.main.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralnomex.ralnomex.R

class AccountFragmentDirections private constructor() {
    companion object {
        fun actionAccountFragmentToSignUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountFragment_to_signUpFragment)

        fun actionAccountFragmentToWriteFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountFragment_to_writeFragment)
    }
}
