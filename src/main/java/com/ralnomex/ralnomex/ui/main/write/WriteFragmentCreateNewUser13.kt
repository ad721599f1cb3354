package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentCreateNewUser13  : () -> Unit {
    override fun invoke() {
    }
}
