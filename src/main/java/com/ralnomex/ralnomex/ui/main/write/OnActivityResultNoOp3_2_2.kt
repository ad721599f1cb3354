package com.ralnomex.ralnomex.ui.main.write

/**
 * Empty callback with no effect when invoked.
 */
internal object OnActivityResultNoOp3_2_2 : () -> Unit {
    override fun invoke() {
    }
}
