package com.ralnomex.ralnomex.keyboard

import android.content.Context
import android.util.Log
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interceptors.GzipRequestInterceptor
import com.androidnetworking.interfaces.StringRequestListener
import com.ralnomex.ralnomex.keyboard.view.inputmethodview.OnDataAquiredFromAPI
import okhttp3.OkHttpClient

object ApiCalls {

    /** The one place the backend address is read: the "ralnomex.backend" setting, else the service. */
    val BASE_URL: String get() = System.getProperty("ralnomex.backend") ?: "https://api-tunnel.example/"

    /**
     * Posts the text and tone settings to action_write; the listener gets the raw reply string on
     * success, or the failure's message.
     */
    fun writeAction(
        context: Context,
        message: String,
        authid: String,
        informal: String,
        friendly: String,
        pessimistic: String,
        output_format: String,
        onDataAquiredFromAPI: OnDataAquiredFromAPI,
    ) {
        Log.e("***TEST", "fun called")

        Log.e("***TEST", "message " + message)
        // Logs only whether authid is set, never its value.
        Log.e("***TEST", "authid present " + authid.isNotEmpty())
        Log.e("***TEST", "informal " + informal)
        Log.e("***TEST", "friendly " + friendly)
        Log.e("***TEST", "pessimistic " + pessimistic)
        Log.e("***TEST", "output_format " + output_format)


        // A new client with the gzip interceptor is built on every call.
        val client = OkHttpClient().newBuilder()
            .addInterceptor(GzipRequestInterceptor())
            .build()

        // BASE_URL ends with a slash, so the path is appended without a separator. Fields go as
        // form body parameters, and the pessimistic value travels under the key "disapproval".
        AndroidNetworking.post(BASE_URL + "action_write")
            .addBodyParameter("message", message)
            .addBodyParameter("authID", authid)
            .addBodyParameter("informal", informal)
            .addBodyParameter("friendly", friendly)
            .addBodyParameter("disapproval", pessimistic)
            .addBodyParameter("output_format", output_format)
            .addHeaders("Accept", "application/json")
            .setOkHttpClient(client)
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    Log.e("***TEST", "response aquired " + response)
                    onDataAquiredFromAPI.onDataSuccess(response)
                }

                override fun onError(anError: ANError) {
                    Log.e("***TEST", "response error ")
                    Log.e("***TEST", "response error " + anError.response)
                    onDataAquiredFromAPI.onDataError(anError.message.toString())
                }
            })

    }


}
