package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentLoginUser13  : () -> Unit {
    override fun invoke() {
    }
}
