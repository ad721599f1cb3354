package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentCreateNewUser122  : () -> Unit {
    override fun invoke() {
    }
}
