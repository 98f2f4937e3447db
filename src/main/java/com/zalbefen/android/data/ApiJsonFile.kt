/*
 * Fetches a list of Block from a fixed JSON path; the result may be null.
 */
package com.zalbefen.android.data

import com.zalbefen.android.models.Block

import retrofit2.http.GET

interface ApiJsonFile {

    @GET("/JsonContent/newborn.json")
    suspend fun getFile(): List<Block>?
}
