package com.ralnomex.ralnomex.ui.main.account

object SignUpCreateNewUserLambda3: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
