// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication), not served here.
// Accounts live in memory for the life of the process; passwords are checked and failures carry
// the service's own kind of message. Every call answers through a play-services Task, so
// listeners run on the main thread as with the real SDK.
package com.google.firebase.auth

import android.util.Base64
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.security.MessageDigest
import java.security.SecureRandom

class FirebaseAuth private constructor() {

    val currentUser: FirebaseUser?
        get() = synchronized(AuthStore) { AuthStore.current }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        AuthStore.run {
            val key = normalize(email)
            when {
                !isWellFormed(key) -> fail(AuthErrors.INVALID_EMAIL)
                password.length < 6 -> fail(AuthErrors.WEAK_PASSWORD)
                key in users -> fail(AuthErrors.EMAIL_IN_USE)
                else -> {
                    val record = UserRecord(newId(28), key)
                    record.setPassword(password)
                    record.providers += "password"
                    users[key] = record
                    signIn(record, isNewUser = true)
                }
            }
        }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        AuthStore.run {
            val record = users[normalize(email)]
            when {
                !isWellFormed(normalize(email)) -> fail(AuthErrors.INVALID_EMAIL)
                record == null -> fail(AuthErrors.USER_NOT_FOUND)
                !record.checkPassword(password) -> fail(AuthErrors.WRONG_PASSWORD)
                else -> signIn(record, isNewUser = false)
            }
        }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        AuthStore.run {
            when (credential) {
                is EmailCredential -> {
                    val record = users[normalize(credential.email)]
                    when {
                        record == null -> fail(AuthErrors.USER_NOT_FOUND)
                        !record.checkPassword(credential.password) -> fail(AuthErrors.WRONG_PASSWORD)
                        else -> signIn(record, isNewUser = false)
                    }
                }
                is GoogleCredential -> {
                    // Google's ID token is a JWT; its claims name the account. No Google keys
                    // exist here, so the claims are read but the signature is not checked.
                    val claims = credential.claims() ?: return@run fail(AuthErrors.INVALID_CREDENTIAL)
                    val key = normalize(claims.optString("email"))
                    if (!isWellFormed(key)) return@run fail(AuthErrors.INVALID_CREDENTIAL)
                    val existing = users[key]
                    val record = existing ?: UserRecord(newId(28), key).also {
                        it.displayName = claims.optString("name").ifEmpty { null }
                        users[key] = it
                    }
                    // Google vouches for the address, so the account counts as verified.
                    record.providers += "google.com"
                    record.emailVerified = true
                    signIn(record, isNewUser = existing == null)
                }
            }
        }

    fun fetchSignInMethodsForEmail(email: String): Task<SignInMethodQueryResult> =
        AuthStore.run {
            val key = normalize(email)
            if (!isWellFormed(key)) fail(AuthErrors.INVALID_EMAIL)
            else Tasks.forResult(SignInMethodQueryResult(users[key]?.providers?.toList() ?: emptyList()))
        }

    fun sendPasswordResetEmail(email: String): Task<Void> =
        AuthStore.run {
            val key = normalize(email)
            when {
                !isWellFormed(key) -> fail(AuthErrors.INVALID_EMAIL)
                key !in users -> fail(AuthErrors.USER_NOT_FOUND)
                else -> {
                    // No mail server here: the reset is recorded in the log only.
                    Log.i(TAG, "Password reset mail for $key")
                    done()
                }
            }
        }

    fun signOut() {
        synchronized(AuthStore) { AuthStore.current = null }
    }

    companion object {
        private const val TAG = "FirebaseAuth"
        private val instance = FirebaseAuth()

        /**
         * Needs no FirebaseApp, whereas the SDK's getInstance throws IllegalStateException when
         * the default app is not initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** Failure raised by the stand-in, carrying the service's error code and message. */
class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

internal enum class AuthErrors(val code: String, val message: String) {
    INVALID_EMAIL("ERROR_INVALID_EMAIL", "The email address is badly formatted."),
    WEAK_PASSWORD("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"),
    EMAIL_IN_USE("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."),
    USER_NOT_FOUND("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."),
    WRONG_PASSWORD("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."),
    INVALID_CREDENTIAL("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."),
    USER_MISMATCH("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user."),
}

/** One account as the service keeps it. */
internal class UserRecord(val uid: String, var email: String) {
    var displayName: String? = null
    var emailVerified = false
    val providers = linkedSetOf<String>()
    var token: String? = null
    var tokenExpiry = 0L
    private var salt = ByteArray(0)
    private var hash = ByteArray(0)

    fun setPassword(password: String) {
        salt = AuthStore.randomBytes(16)
        hash = digest(password)
    }

    fun checkPassword(password: String) =
        hash.isNotEmpty() && MessageDigest.isEqual(hash, digest(password))

    private fun digest(password: String): ByteArray =
        MessageDigest.getInstance("SHA-256").run { update(salt); digest(password.toByteArray()) }
}

/** The process-wide accounts and the signed-in user; callers hold its lock through run. */
internal object AuthStore {
    val users = HashMap<String, UserRecord>()
    var current: FirebaseUser? = null
    private val random = SecureRandom()
    private const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    fun <T> run(block: AuthStore.() -> Task<T>): Task<T> = synchronized(this) { block() }

    fun normalize(email: String?) = email.orEmpty().trim().lowercase()

    fun isWellFormed(email: String) = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)

    fun done(): Task<Void> = Tasks.forResult<Void>(null)

    /**
     * Every failure is the base FirebaseAuthException, while Firebase raises subclasses such as
     * FirebaseAuthWeakPasswordException, FirebaseAuthUserCollisionException,
     * FirebaseAuthInvalidUserException and FirebaseAuthInvalidCredentialsException, so a catch or
     * type check on those never matches here; only errorCode tells the cases apart.
     */
    fun <T> fail(error: AuthErrors): Task<T> =
        Tasks.forException(FirebaseAuthException(error.code, error.message))

    fun signIn(record: UserRecord, isNewUser: Boolean): Task<AuthResult> {
        // The same user object is kept while the same account stays signed in.
        if (current?.record !== record) current = FirebaseUser(record)
        return Tasks.forResult(AuthResult(AdditionalUserInfo(isNewUser)))
    }

    fun randomBytes(n: Int) = ByteArray(n).also { random.nextBytes(it) }

    fun newId(length: Int) = String(CharArray(length) { ID_CHARS[random.nextInt(ID_CHARS.length)] })

    /** A fresh ID token for the account: JWT-shaped, its claims naming the user, valid one hour. */
    fun issueToken(record: UserRecord): String {
        val now = System.currentTimeMillis() / 1000
        // The header says alg none and the last part is random bytes, so unlike Firebase's
        // RS256-signed ID tokens these cannot be verified by a backend.
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val claims = JSONObject()
            .put("sub", record.uid).put("user_id", record.uid)
            .put("email", record.email).put("email_verified", record.emailVerified)
            .put("iat", now).put("exp", now + 3600)
        record.token = listOf(header.toString().toByteArray(), claims.toString().toByteArray(), randomBytes(32))
            .joinToString(".") { b64(it) }
        record.tokenExpiry = (now + 3600) * 1000
        return record.token!!
    }

    private fun b64(bytes: ByteArray) =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
