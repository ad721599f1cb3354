package com.ralnomex.ralnomex.ui.main.write

/**
 * Invoking this callback performs no action.
 */
internal object OnActivityResultNoOp3_6 : () -> Unit {
    override fun invoke() {
    }
}
