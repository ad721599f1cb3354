// Stand-in for com.androidnetworking.common.ANRequest (Fast Android Networking), not served here:
// posts the form through OkHttp and reports the answer on the main thread.
package com.androidnetworking.common

import android.os.Handler
import android.os.Looper
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class ANRequest private constructor(
    private val request: Request,
    private val client: OkHttpClient,
    val priority: Priority,
) {
    fun getAsString(listener: StringRequestListener) {
        val main = Handler(Looper.getMainLooper())
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val error = ANError(e, null)
                main.post { listener.onError(error) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here, off the main thread; listeners only get the text.
                val body = response.use { it.body?.string().orEmpty() }
                if (response.isSuccessful) main.post { listener.onResponse(body) }
                else {
                    // The status and body go only into the message text, and the response passed
                    // along has its body already closed, so it cannot be read again.
                    val error = ANError(IOException("HTTP ${response.code}: $body"), response)
                    main.post { listener.onError(error) }
                }
            }
        })
    }

    class PostRequestBuilder(private val url: String) {
        private val form = FormBody.Builder()
        private val headers = Headers.Builder()
        private var client: OkHttpClient? = null
        private var priority = Priority.MEDIUM

        fun addBodyParameter(key: String, value: String) = apply { form.add(key, value) }

        fun addHeaders(key: String, value: String) = apply { headers.add(key, value) }

        fun setOkHttpClient(client: OkHttpClient) = apply { this.client = client }

        // OkHttp has no request priorities; the value is kept on the request only.
        fun setPriority(priority: Priority) = apply { this.priority = priority }

        fun build() = ANRequest(
            Request.Builder().url(url).headers(headers.build()).post(form.build()).build(),
            client ?: AndroidNetworking.client,
            priority,
        )
    }
}
