/*
 * Edit transform run inside DataStore's edit, so the name and email writes and the password
 * removal land in a single atomic update.
 */
package com.ralnomex.ralnomex.ui.main.account

import androidx.datastore.preferences.core.MutablePreferences

import com.ralnomex.ralnomex.utility.Utils

class SignUpCreateNewUserEdit(
    private val fullname: String,
    private val email: String
): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Any values already under these keys are overwritten.
        preferences[Utils.FULLNAME] = fullname
        preferences[Utils.EMAIL] = email
        // The password is never kept on the device; one stored by an earlier version goes too.
        preferences.remove(Utils.PASSWORD)
    }
}
