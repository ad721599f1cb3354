package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentLoginUser14  : () -> Unit {
    override fun invoke() {
    }
}
