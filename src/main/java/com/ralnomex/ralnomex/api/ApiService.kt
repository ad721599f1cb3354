/*
 * Declares the backend calls for Retrofit as suspend functions that return the raw
 * Response<String>, so callers check the status and parse the text body themselves.
 */
package com.ralnomex.ralnomex.api

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Backend calls, relative to ApiCalls.BASE_URL. The write and reply forms carry the same fields
 * the keyboard's ApiCalls.writeAction posts; null fields (language, context) are left out.
 */
interface ApiService {
    /**
     * Sent as an x-www-form-urlencoded body; retry goes as its toString, so 1 is sent as 1 and 1.0
     * as 1.0.
     */
    @FormUrlEncoded
    @POST("action_write")
    suspend fun getWrite(
        @Field("message") message: String,
        @Field("authID") authID: String,
        @Field("informal") informal: String,
        @Field("friendly") friendly: String,
        @Field("disapproval") disapproval: String,
        @Field("output_format") output_format: String,
        @Field("language") language: String?,
        @Field("retry") retry: Number,
    ): Response<String>

    /**
     * Same form as getWrite plus the context field.
     */
    @FormUrlEncoded
    @POST("action_reply")
    suspend fun getReply(
        @Field("message") message: String,
        @Field("authID") authID: String,
        @Field("informal") informal: String,
        @Field("friendly") friendly: String,
        @Field("disapproval") disapproval: String,
        @Field("output_format") output_format: String,
        @Field("context") context: String?,
        @Field("language") language: String?,
        @Field("retry") retry: Number,
    ): Response<String>

    /**
     * The given url replaces the relative path: an absolute URL is used as it is, and a relative
     * one is resolved against the base URL.
     */
    @GET
    suspend fun welcomeMail(@Url url: String): Response<String>

    /**
     * Each map entry becomes one form field, so the caller decides every field name.
     */
    @FormUrlEncoded
    @POST("signup")
    suspend fun signup(@FieldMap params: HashMap<String, String>): Response<String>

    @FormUrlEncoded
    @POST("verify_mail")
    suspend fun verifyMail(@FieldMap params: HashMap<String, String>): Response<String>
}
