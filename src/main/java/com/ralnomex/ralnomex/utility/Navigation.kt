/*
 * A null current destination never matches, so nothing runs before a graph is set; the action
 * itself may navigate anywhere.
 */
package com.ralnomex.ralnomex.utility

import androidx.navigation.NavController

/**
 * Runs the navigation only while the controller is still on the given destination, so a second
 * tap or a late callback does not navigate from a screen that has already been left.
 */
fun NavController.isNav(destinationId: Int, action: () -> Unit) {
    if (currentDestination?.id == destinationId) action()
}
