package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentCheckAndReset13  : () -> Unit {
    override fun invoke() {
    }
}
