package com.ralnomex.ralnomex.ui.main.write

/**
 * Does nothing when invoked, so it serves wherever a () -> Unit is expected.
 */
internal object OnActivityResultNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
