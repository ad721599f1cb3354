package com.ralnomex.ralnomex.ui.main.account

class SignUpLoginUserNavigate(
    private val fragment: SignUpFragment,
): () -> Unit{
    override fun invoke() {
        fragment.navController.navigate(
            SignUpFragmentDirections.actionSignUpFragmentToAccountFragment()
        )
    }
}
