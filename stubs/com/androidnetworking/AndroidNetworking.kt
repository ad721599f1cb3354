// Stand-in for com.androidnetworking.AndroidNetworking (Fast Android Networking), not served here:
// the entry point ApiCalls and NetWorkingInitializer call, handing requests on to OkHttp.
package com.androidnetworking

import android.content.Context
import com.androidnetworking.common.ANRequest
import com.androidnetworking.interfaces.Parser
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

object AndroidNetworking {
    /** Client for requests that bring none of their own; initialize gives it a disk cache. */
    internal var client = OkHttpClient()
    internal var parserFactory: Parser.Factory? = null

    @JvmStatic
    fun initialize(context: Context) {
        client = OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "cache_an"), 10L * 1024 * 1024))
            .build()
    }

    @JvmStatic
    fun setParserFactory(parserFactory: Parser.Factory) {
        // Kept but never read; requests here return text only, while the library parses objects
        // through its parser factory.
        this.parserFactory = parserFactory
    }

    @JvmStatic
    fun post(url: String): ANRequest.PostRequestBuilder = ANRequest.PostRequestBuilder(url)
}
