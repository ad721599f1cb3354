/*
 * Sends account requests, mail verification and sign-up, through the repository on the view
 * model's coroutine scope. Each call builds a string map of request parameters, skips the request
 * when no network is reported, and logs the body of a successful response.
 */
package com.ralnomex.ralnomex.ui.main.account

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnomex.ralnomex.repository.MainRepository
import com.ralnomex.ralnomex.utility.NetworkHelper
import java.io.IOException
import kotlinx.coroutines.launch

class AccountViewModel(
    private val mainRepository: MainRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    fun callVerifyMail(token: String) {
        val params = HashMap<String, String>()
        params["authID"] = token

        // The coroutine is cancelled with the view model, so a request in flight is dropped when
        // the screen's owner is cleared.
        viewModelScope.launch {
            if (!networkHelper.isNetworkConnected()) return@launch
            // Only IOException is caught here; any other exception propagates into viewModelScope.
            val response = try { mainRepository.verifyMail(params) } catch (e: IOException) { return@launch }
            // Failures, a lost connection among them, are ignored; only a successful body is logged,
            // and nothing is returned to callers.
            if (response.isSuccessful) {
                Log.v("OkHttp", response.body().toString())
            }
        }
    }

    fun callSignUp(uid: String, name: String, email: String) {
        // The email is logged before the network check, so it appears even when no request is
        // sent.
        Log.v("OkHttp", email)
        val params = HashMap<String, String>()
        params["uid"] = uid
        params["name"] = name
        params["email"] = email

        viewModelScope.launch {
            if (!networkHelper.isNetworkConnected()) return@launch
            // As in callVerifyMail, an IOException or an unsuccessful response ends the call
            // silently.
            val response = try { mainRepository.signUp(params) } catch (e: IOException) { return@launch }
            if (response.isSuccessful) {
                Log.v("OkHttp", response.body().toString())
            }
        }
    }

}
