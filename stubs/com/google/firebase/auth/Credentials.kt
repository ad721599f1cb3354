// Stand-in for com.google.firebase.auth credentials (AuthCredential, GoogleAuthProvider,
// EmailAuthProvider) of Firebase Authentication, not served here.
package com.google.firebase.auth

import android.util.Base64
import org.json.JSONObject

sealed class AuthCredential

internal class EmailCredential(val email: String, val password: String) : AuthCredential()

internal class GoogleCredential(private val idToken: String?) : AuthCredential() {
    /** The claims of the Google ID token (a JWT), or null when it is not one. */
    fun claims(): JSONObject? = try {
        val payload = idToken!!.split(".")[1]
        JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
    } catch (e: Exception) {
        null
    }
}

object GoogleAuthProvider {
    /**
     * Drops the access token, which Firebase accepts alone; here a null ID token gives a
     * credential that always fails.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleCredential(idToken)
}

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailCredential(email, password)
}
