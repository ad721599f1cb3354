package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentCallRespectiveAPI1 : () -> Unit {
    override fun invoke() {
    }
}
