package com.ralnomex.ralnomex.ui.main.account

object SignUpCheckAndResetLambda2: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
