// Stand-in for com.androidnetworking.interceptors.GzipRequestInterceptor (Fast Android
// Networking), not served here: gzips each request body and says so in Content-Encoding.
package com.androidnetworking.interceptors

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val body = original.body
        // Bodies already encoded are left as they are.
        if (body == null || original.header("Content-Encoding") != null) return chain.proceed(original)
        val gzipped = object : RequestBody() {
            override fun contentType(): MediaType? = body.contentType()

            // Unknown until compressed, so the body goes chunked.
            override fun contentLength() = -1L

            override fun writeTo(sink: BufferedSink) {
                GzipSink(sink).buffer().use { body.writeTo(it) }
            }
        }
        return chain.proceed(
            original.newBuilder().header("Content-Encoding", "gzip").method(original.method, gzipped).build()
        )
    }
}
