// Stand-in for com.google.firebase.ktx.Firebase (Firebase KTX entry point), not served here.
// Only the receiver object for the auth and firestore extension properties.
package com.google.firebase.ktx

object Firebase
