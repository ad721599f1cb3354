package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentCheckAndReset12  : () -> Unit {
    override fun invoke() {
    }
}
