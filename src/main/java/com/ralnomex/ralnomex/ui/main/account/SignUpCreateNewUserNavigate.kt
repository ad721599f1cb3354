package com.ralnomex.ralnomex.ui.main.account

class SignUpCreateNewUserNavigate(
    private val fragment: SignUpFragment,
): () -> Unit{
    override fun invoke() {
        fragment.navController.navigate(
            SignUpFragmentDirections.actionSignUpFragmentToWriteFragment()
        )
    }
}
