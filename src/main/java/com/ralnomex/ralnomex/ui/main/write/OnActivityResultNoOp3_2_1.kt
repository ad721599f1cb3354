package com.ralnomex.ralnomex.ui.main.write

/**
 * Empty callback that does nothing when invoked.
 */
internal object OnActivityResultNoOp3_2_1 : () -> Unit {
    override fun invoke() {
    }
}
