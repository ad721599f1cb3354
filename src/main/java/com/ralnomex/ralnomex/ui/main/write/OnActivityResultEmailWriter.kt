/*
 * Saves the signed-in user's email into the preferences data store as a suspend block; the given
 * scope is unused.
 */
package com.ralnomex.ralnomex.ui.main.write

import androidx.datastore.preferences.core.edit
import com.google.firebase.auth.FirebaseUser
import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore
import kotlinx.coroutines.CoroutineScope

internal class OnActivityResultEmailWriter(
    private val fragment: WriteFragment,
    private val user: FirebaseUser?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.requireContext().dataStore.edit {
            // A null user makes the edit a no-op, keeping any email already stored.
            if (user != null) {
                it[Utils.EMAIL] = user.email!!
            }
        }
    }
}
