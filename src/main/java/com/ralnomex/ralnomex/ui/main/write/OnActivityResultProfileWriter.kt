/*
 * Saves the credential's display name and the user's email into the preferences data store in one
 * edit, as a suspend block that ignores its scope.
 */
package com.ralnomex.ralnomex.ui.main.write

import androidx.datastore.preferences.core.edit
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.firebase.auth.FirebaseUser
import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore
import kotlinx.coroutines.CoroutineScope

internal class OnActivityResultProfileWriter(
    private val fragment: WriteFragment,
    private val credential: SignInCredential,
    private val user: FirebaseUser,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A Google account may have no name; the email is stored all the same.
        fragment.requireContext().dataStore.edit {
            // Without a name, the name stored earlier is left in place rather than cleared.
            credential.displayName?.let { name -> it[Utils.FULLNAME] = name }
            it[Utils.EMAIL] = user.email!!
        }
    }
}
