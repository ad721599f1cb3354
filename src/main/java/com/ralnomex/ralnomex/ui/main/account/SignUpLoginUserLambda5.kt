package com.ralnomex.ralnomex.ui.main.account

object SignUpLoginUserLambda5: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
