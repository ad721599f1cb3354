/*
 * Shared preference keys, the app's single DataStore and input checks, all reached through the
 * companion. The key names are what the user_details file stores, so renaming one leaves earlier
 * saved values unread.
 */
package com.ralnomex.ralnomex.utility

import android.content.Context
import android.util.Patterns
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

class Utils {
    companion object {
        val EMAIL = stringPreferencesKey("email")
        val FULLNAME = stringPreferencesKey("fullname")
        /**
         * Kept so storeLoginEmail and storeNewUserDetails can remove a password written under this
         * name.
         */
        val PASSWORD = stringPreferencesKey("password")
        val USAGE = intPreferencesKey("usage")
        /**
         * Holds storeReviewDate's ISO date text, as a string key rather than a date.
         */
        val LAST_REVIEW = stringPreferencesKey("last_review")

        /** One store for the whole app: DataStore allows a single instance per file. */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_details")

        /** The sign-up, login and reset checks pass the field's text, which may be null. */
        fun isValidEmail(email: CharSequence?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** The sign-up and login messages ask for at least 6 characters. */
        fun isValidPasswordLength(password: String): Boolean = password.length >= 6
    }
}
