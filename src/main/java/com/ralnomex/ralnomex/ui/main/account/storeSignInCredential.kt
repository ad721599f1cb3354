/*
 * Saves a Google sign-in credential into the context's preferences DataStore. The key writes are
 * handed to a SignUpOnActivityResultEdit built from the credential and the user.
 */
package com.ralnomex.ralnomex.ui.main.account

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.firebase.auth.FirebaseUser
import com.ralnomex.ralnomex.utility.Utils
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore

suspend fun SignUpFragment.storeSignInCredential(
    credential: SignInCredential,
    user: FirebaseUser?
) {
    // requireContext throws if the fragment is not attached.
    val dataStore: DataStore<Preferences> = requireContext().dataStore

    // The edit block is built before edit starts, so a null user throws here and nothing is
    // written.
    dataStore.edit(credentialEditBlock(credential, user))
}

/** The edit for a Google sign-in is SignUpOnActivityResultEdit; the caller's user is signed in. */
private fun credentialEditBlock(credential: SignInCredential, user: FirebaseUser?) =
    SignUpOnActivityResultEdit(credential, user!!)
