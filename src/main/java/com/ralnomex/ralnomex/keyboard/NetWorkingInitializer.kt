/*
 * Starts the AndroidNetworking library with the application context and a Jackson parser; setUp
 * must run before any request is sent.
 */
package com.ralnomex.ralnomex.keyboard

import android.content.Context
import com.androidnetworking.AndroidNetworking
import com.jacksonandroidnetworking.JacksonParserFactory

object NetWorkingInitializer {
    fun setUp(context: Context){
        AndroidNetworking.initialize(context.applicationContext)
        AndroidNetworking.setParserFactory(JacksonParserFactory())
    }
}
