/*
 * Passes each request straight to the injected ApiService with no caching, mapping or error
 * handling. Callers get the raw Retrofit Response and must check its status and body themselves.
 * Every method suspends, so each must be called from a coroutine.
 */
package com.ralnomex.ralnomex.repository

import com.ralnomex.ralnomex.api.ApiService

import java.util.HashMap

import retrofit2.Response

class MainRepository(private val service: ApiService){
    /**
     * language defaults to null and retry to 0. Both are forwarded unchanged, in the same order
     * the service takes them.
     */
    suspend fun getWrite(message: String,authID: String,informal: String,friendly: String,disapproval: String,output_format: String, language: String? = null, retry: Number = 0): retrofit2.Response<String> {
        return service.getWrite(message,authID,informal,friendly,disapproval,output_format,language,retry)
    }
    /**
     * context is an optional extra argument beside language. All arguments are passed through in
     * the service's parameter order.
     */
    suspend fun getReply(message: String,authID: String,informal: String,friendly: String,disapproval: String,output_format: String,context: String? = null, language: String? = null, retry: Number = 0): retrofit2.Response<String> {
        return service.getReply(message,authID,informal,friendly,disapproval,output_format,context,language,retry)
    }
    suspend fun welcomeMail(url: String): Response<String> {
        return service.welcomeMail(url)
    }
    suspend fun signUp(param: HashMap<String,String>): Response<String> {
        return service.signup(param)
    }
    suspend fun verifyMail(param: HashMap<String,String>): Response<String> {
        return service.verifyMail(param)
    }
}
