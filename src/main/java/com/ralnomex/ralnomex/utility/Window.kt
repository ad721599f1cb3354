/*
 * Paints the status bar white and, when the lightStatus resource is true, switches its icons to
 * dark.
 */
package com.ralnomex.ralnomex.utility

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.ralnomex.ralnomex.R

/** Light status bar with dark icons, as R.bool.lightStatus asks. */
fun updateWindow(activity: Activity) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
    if (activity.resources.getBoolean(R.bool.lightStatus)) {
        // Assigns rather than adds the flag, so any other systemUiVisibility flags on the decor
        // view are replaced.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
