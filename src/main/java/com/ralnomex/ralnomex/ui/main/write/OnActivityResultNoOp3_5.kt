package com.ralnomex.ralnomex.ui.main.write

/**
 * Invoking this callback has no effect.
 */
internal object OnActivityResultNoOp3_5 : () -> Unit {
    override fun invoke() {
    }
}
