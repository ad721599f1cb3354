/*
 * A callback that, when invoked, navigates the given sign-up fragment's controller to the account
 * screen.
 */
package com.ralnomex.ralnomex.ui.main.account

class SignUpNavigateToAccount(
    private val fragment: SignUpFragment,
): () -> Unit{
    override fun invoke() {
        fragment.navController.navigate(
            SignUpFragmentDirections.actionSignUpFragmentToAccountFragment()
        )
    }
}
