/*
 * Each invoke sends the sign-up fragment's nav controller to the write screen through its
 * generated action.
 */
package com.ralnomex.ralnomex.ui.main.account

class SignUpNavigateToWrite(
    private val fragment: SignUpFragment,
): () -> Unit{
    override fun invoke() {
        fragment.navController.navigate(
            SignUpFragmentDirections.actionSignUpFragmentToWriteFragment()
        )
    }
}
