package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentCreateNewUser121  : () -> Unit {
    override fun invoke() {
    }
}
