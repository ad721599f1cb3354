package com.ralnomex.ralnomex.ui.main.account

object SignUpCheckAndResetLambda4: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
