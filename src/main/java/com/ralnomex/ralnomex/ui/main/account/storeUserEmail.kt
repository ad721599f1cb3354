/*
 * Writes the user's email into the context's preferences DataStore under Utils.EMAIL.
 */
package com.ralnomex.ralnomex.ui.main.account

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.auth.FirebaseUser
import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore

suspend fun SignUpFragment.storeUserEmail(user: FirebaseUser?) {
    val dataStore: DataStore<Preferences> = requireContext().dataStore
    dataStore.edit { preferences: MutablePreferences ->
        user?.let {
            preferences[Utils.EMAIL] = it.email!!
        }
    }
}
