package com.ralnomex.ralnomex.ui.main.account

object SignUpCreateNewUserSuccessLambda2: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
