// Stand-in for com.androidnetworking.interfaces.StringRequestListener (Fast Android Networking),
// not served here.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface StringRequestListener {
    fun onResponse(response: String)
    fun onError(anError: ANError)
}
