/*
 * Declares two Retrofit calls that return Call<Any>, with every header supplied by the caller as a
 * map.
 */
package com.zalbefen.android.data

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface ApiFiles {

    @GET("auth/v1.0")
    fun authorize(@HeaderMap headers: HashMap<String, Any>): Call<Any>

    @GET("v1/temptokens")
    fun getToken(@HeaderMap headers: HashMap<String, Any>): Call<Any>
}
