package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentCreateNewUser14  : () -> Unit {
    override fun invoke() {
    }
}
