package com.ralnomex.ralnomex.ui.main.write

import androidx.datastore.preferences.core.edit
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.firebase.auth.FirebaseUser
import com.ralnomex.ralnomex.utility.Utils
import kotlinx.coroutines.CoroutineScope

internal class OnActivityResultProfileWriter(
    private val fragment: WriteFragment,
    private val credential: SignInCredential,
    private val user: FirebaseUser,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! checks throw on a missing display name or email, and the edit then stores neither
        // value.
        Utils.getDataStore(fragment.requireContext()).edit {
            it[Utils.FULLNAME] = credential.displayName!!
            it[Utils.EMAIL] = user.email!!
        }
    }
}
