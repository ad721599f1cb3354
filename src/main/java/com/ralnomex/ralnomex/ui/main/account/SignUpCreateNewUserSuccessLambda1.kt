package com.ralnomex.ralnomex.ui.main.account

object SignUpCreateNewUserSuccessLambda1: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
