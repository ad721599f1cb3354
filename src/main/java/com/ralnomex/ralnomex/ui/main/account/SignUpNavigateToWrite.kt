package com.ralnomex.ralnomex.ui.main.account

class SignUpNavigateToWrite(private val fragment: SignUpFragment) : () -> Unit {
    override fun invoke() {
        // Goes from sign-up to the write screen through the fragment's navController.
        val directions = SignUpFragmentDirections.actionSignUpFragmentToWriteFragment()
        fragment.navController.navigate(directions)
    }
}
