package com.ralnomex.ralnomex.ui.main.account

object SignUpCreateNewUserLambda4: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
