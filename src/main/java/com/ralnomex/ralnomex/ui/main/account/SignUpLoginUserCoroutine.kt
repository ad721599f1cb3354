/*
 * Stores a logging-in user's email in the preferences DataStore via SignUpLoginUserEdit; unlike
 * sign-up, any stored full name is left untouched.
 */
package com.ralnomex.ralnomex.ui.main.account

import androidx.datastore.preferences.core.edit

import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore

import kotlinx.coroutines.CoroutineScope

class SignUpLoginUserCoroutine(
    private val fragment: SignUpFragment,
    private val email: String
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // requireContext throws if the fragment is detached.
        fragment.requireContext().dataStore.edit(
            SignUpLoginUserEdit(
                email = email
            )
        )
    }
}
