// Stand-in for com.androidnetworking.error.ANError (Fast Android Networking), not served here:
// a failed request, with the server's response when one came back.
package com.androidnetworking.error

import okhttp3.Response

/**
 * Has none of the library's errorCode, errorBody or errorDetail getters, only message, cause and
 * response.
 */
class ANError(cause: Throwable, val response: Response?) : Exception(cause.message, cause)
