/*
 * Declares suspend Retrofit calls for a checksum fetch and device sessions; start, ping,
 * getUserStatus and finish all send the device id as the DeviceId header.
 */
package com.zalbefen.android.data

import com.zalbefen.android.models.Md5Sum
import com.zalbefen.android.models.User

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface Api {

    @GET("/additional/json")
    suspend fun getMd5Sum(): Md5Sum

    @GET("/session/ping")
    suspend fun ping(@Header("DeviceId") deviceId: String, @Query("sid") sid: String): Any

    @GET("/session/start")
    suspend fun start(@Header("DeviceId") deviceId: String, @Query("uid") uid: String): String

    /**
     * The token argument goes out as the query parameter gen.
     */
    @GET("/mobile/user/map")
    suspend fun getUserStatus(@Header("DeviceId") deviceId: String, @Query("gen") token: String): User

    @GET("/session/finish")
    suspend fun finish(@Header("DeviceId") deviceId: String, @Query("sid") sid: String): Any

}
