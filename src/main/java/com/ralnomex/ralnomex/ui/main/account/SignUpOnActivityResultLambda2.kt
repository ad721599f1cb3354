package com.ralnomex.ralnomex.ui.main.account

object SignUpOnActivityResultLambda2: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
