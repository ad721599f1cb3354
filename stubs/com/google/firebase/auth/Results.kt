// Stand-in for com.google.firebase.auth results (AuthResult, AdditionalUserInfo,
// SignInMethodQueryResult, GetTokenResult, UserProfileChangeRequest) of Firebase Authentication,
// not served here.
package com.google.firebase.auth

/**
 * Has no user, unlike Firebase's AuthResult; after sign-in, read FirebaseAuth.currentUser instead.
 */
class AuthResult internal constructor(val additionalUserInfo: AdditionalUserInfo?)

class AdditionalUserInfo internal constructor(val isNewUser: Boolean)

class SignInMethodQueryResult internal constructor(val signInMethods: List<String>?)

class GetTokenResult internal constructor(val token: String?)

class UserProfileChangeRequest private constructor(val displayName: String?) {
    class Builder {
        private var displayName: String? = null
        fun setDisplayName(name: String?) = apply { displayName = name }
        fun build() = UserProfileChangeRequest(displayName)
    }
}
