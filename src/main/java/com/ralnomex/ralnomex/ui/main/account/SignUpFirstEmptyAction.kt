package com.ralnomex.ralnomex.ui.main.account

/**
 * No-op callback; the type is inferred as () -> Unit.
 */
val SignUpFirstEmptyAction = {}
