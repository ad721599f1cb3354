package com.ralnomex.ralnomex.ui.main.account

object SignUpOnActivityResultLambda1: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
