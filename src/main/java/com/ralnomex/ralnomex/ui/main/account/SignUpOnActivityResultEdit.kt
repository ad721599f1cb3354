/*
 * After Google sign-in via Firebase, stores the credential's display name and the Firebase user's
 * email in one DataStore edit.
 */
package com.ralnomex.ralnomex.ui.main.account

import androidx.datastore.preferences.core.MutablePreferences

import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.firebase.auth.FirebaseUser
import com.ralnomex.ralnomex.utility.Utils

class SignUpOnActivityResultEdit(
    private val credential: SignInCredential,
    private val user: FirebaseUser,
): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A Google account may have no name; the email is stored all the same.
        credential.displayName?.let { preferences[Utils.FULLNAME] = it }
        // If the user has no email, !! throws and DataStore discards the whole edit, name
        // included.
        preferences[Utils.EMAIL] = user.email!!
        // no password saved
    }
}
