/*
 * Completes a Firebase ID-token request for WriteFragment. On success the token, as a string, goes
 * to the view model's callAPI; on failure the exception's localized message is shown through the
 * fragment's alert dialog.
 */
package com.ralnomex.ralnomex.ui.main.write

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult

class IdTokenApiCaller(private val fragment: WriteFragment) :
    OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            val idToken = task.result.token

            // Passes the ID token to the view model's API call
            fragment.viewModel.callAPI(idToken.toString())

        } else {
            fragment.simpleAlertDialog(task.exception!!.localizedMessage, {}, true, {})
        }
    }
}
