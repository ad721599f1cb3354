package com.ralnomex.ralnomex.ui.main.write

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.ralnomex.ralnomex.utility.Utils

suspend fun WriteFragmentLoginUser11(fragment: WriteFragment, email: String, password: String){
    val dataStore: DataStore<Preferences> = Utils.getDataStore(fragment.requireContext())
    dataStore.edit { preferences ->
        preferences[Utils.EMAIL] = email
        preferences[Utils.PASSWORD] = password
    }
}
