/*
 * Records today's date as the last review, stored as LocalDate's ISO year-month-day text in the
 * shared DataStore. The log line reads the value back from the edit's own preferences, so it shows
 * what will be written.
 */
package com.ralnomex.ralnomex.ui.main.write

import android.util.Log

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore

import java.time.LocalDate

suspend fun storeReviewDate(fragment: WriteFragment){
    val dataStore: DataStore<Preferences> = fragment.requireContext().dataStore
    dataStore.edit { preferences ->
        preferences[Utils.LAST_REVIEW] = LocalDate.now().toString()
        Log.d(fragment.TAG, "Last app review ${preferences[Utils.LAST_REVIEW]}")
    }
}
