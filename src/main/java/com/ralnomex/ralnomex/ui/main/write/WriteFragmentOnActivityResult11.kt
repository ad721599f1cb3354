package com.ralnomex.ralnomex.ui.main.write

object WriteFragmentOnActivityResult11  : () -> Unit {
    override fun invoke() {
    }
}
