package com.ralnomex.ralnomex.ui.main.account

object SignUpLoginUserLambda4: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
