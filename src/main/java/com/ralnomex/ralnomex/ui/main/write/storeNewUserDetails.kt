/*
 * Records a new account's full name and email in the app's preferences DataStore, overwriting
 * earlier values and removing any password in the same atomic edit. It suspends until the edit is
 * written and requires the fragment to be attached.
 */
package com.ralnomex.ralnomex.ui.main.write

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore

suspend fun storeNewUserDetails(fragment: WriteFragment, fullname: String, email: String){
    val dataStore: DataStore<Preferences> = fragment.requireContext().dataStore
    dataStore.edit { preferences ->
        preferences[Utils.FULLNAME] = fullname
        preferences[Utils.EMAIL] = email
        // The password is never kept on the device; one stored by an earlier version goes too.
        preferences.remove(Utils.PASSWORD)
    }
}
