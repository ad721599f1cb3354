package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentCheckAndReset14  : () -> Unit {
    override fun invoke() {
    }
}
