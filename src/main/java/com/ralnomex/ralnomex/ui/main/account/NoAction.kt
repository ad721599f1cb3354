/*
 * A shared callback that does nothing when invoked.
 */
package com.ralnomex.ralnomex.ui.main.account

/**
 * No-op callback for places that need an action but should do nothing.
 */
object NoAction: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
