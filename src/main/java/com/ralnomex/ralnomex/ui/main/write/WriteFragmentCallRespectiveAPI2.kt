package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentCallRespectiveAPI2 : () -> Unit {
    override fun invoke() {
    }
}
