package com.ralnomex.ralnomex.ui.main.account

object SignUpCheckAndResetLambda3: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
