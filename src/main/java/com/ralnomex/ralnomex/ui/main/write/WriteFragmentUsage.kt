/*
 * Adds one use to the stored count and then, from the previous count and the last-review date,
 * asks either for a review or for notification permission.
 */
package com.ralnomex.ralnomex.ui.main.write

import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.datastore.preferences.core.MutablePreferences

import com.ralnomex.ralnomex.utility.Utils

import java.time.LocalDate
import java.time.Period

@RequiresApi(Build.VERSION_CODES.O)
internal suspend fun WriteFragment.updateUsage(preferences: MutablePreferences) {
    // A missing count starts at 0, and the checks below use this value from before the increment.
    val currentUsage = preferences[Utils.USAGE] ?: 0
    preferences[Utils.USAGE] = currentUsage + 1

    Log.d(TAG, "Total app usage is: ${preferences[Utils.USAGE]}")

    // Ask for a review at most once a month
    val period = if (preferences[Utils.LAST_REVIEW] != null) {
        val parsedDate = LocalDate.parse(preferences[Utils.LAST_REVIEW].toString())
        // Counts whole months, years included: Jan 10 to Feb 9 gives 0.
        Period.between(parsedDate, LocalDate.now()).toTotalMonths() >= 1
    } else {
        true
    }
    Log.d(TAG, "Period value is: $period")

    // With a previous count of 5 and period true, only getReview runs, so the permission request
    // is skipped.
    if (currentUsage >= 5 && period) {
        getReview()
    } else if (currentUsage == 5) {
        askNotificationPermission()
    }
}
