// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication), not served here.
// A view of one in-memory account; changes go to that account at once.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(internal val record: UserRecord) {

    val uid: String get() = record.uid
    val email: String? get() = synchronized(AuthStore) { record.email }
    val displayName: String? get() = synchronized(AuthStore) { record.displayName }
    val isEmailVerified: Boolean get() = synchronized(AuthStore) { record.emailVerified }

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = AuthStore.run {
        if (!exists()) return@run fail(AuthErrors.USER_NOT_FOUND)
        val cached = record.token
        val token = if (!forceRefresh && cached != null && System.currentTimeMillis() < record.tokenExpiry) cached
        else issueToken(record)
        Tasks.forResult(GetTokenResult(token))
    }

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> = AuthStore.run {
        if (!exists()) return@run fail(AuthErrors.USER_NOT_FOUND)
        record.displayName = request.displayName
        done()
    }

    fun reload(): Task<Void> = AuthStore.run {
        if (exists()) done() else fail(AuthErrors.USER_NOT_FOUND)
    }

    fun reauthenticate(credential: AuthCredential): Task<Void> = AuthStore.run {
        when {
            !exists() -> fail(AuthErrors.USER_NOT_FOUND)
            // Only email credentials reauthenticate here; Firebase also takes a Google credential
            // for a Google user, which gets INVALID_CREDENTIAL from this stub.
            credential !is EmailCredential -> fail(AuthErrors.INVALID_CREDENTIAL)
            normalize(credential.email) != record.email -> fail(AuthErrors.USER_MISMATCH)
            !record.checkPassword(credential.password) -> fail(AuthErrors.WRONG_PASSWORD)
            else -> done()
        }
    }

    /**
     * No recent-login check: Firebase can fail this with ERROR_REQUIRES_RECENT_LOGIN when the last
     * sign-in is old, which this stub never does.
     */
    fun updateEmail(email: String): Task<Void> = AuthStore.run {
        val key = normalize(email)
        when {
            !exists() -> fail(AuthErrors.USER_NOT_FOUND)
            !isWellFormed(key) -> fail(AuthErrors.INVALID_EMAIL)
            key == record.email -> done()
            key in users -> fail(AuthErrors.EMAIL_IN_USE)
            else -> {
                users.remove(record.email)
                record.email = key
                // A new address has not been confirmed yet.
                record.emailVerified = false
                users[key] = record
                done()
            }
        }
    }

    fun delete(): Task<Void> = AuthStore.run {
        if (!exists()) return@run fail(AuthErrors.USER_NOT_FOUND)
        users.remove(record.email)
        if (current?.record === record) current = null
        done()
    }

    private fun exists() = AuthStore.users[record.email] === record
}
