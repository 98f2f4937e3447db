package com.zalbefen.android.data

import com.zalbefen.android.BuildConfig

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Api that fetches the course content file, at the BuildConfig base URL.
 */
object ApiModuleJsonFile {
    fun provideApi(): ApiJsonFile {
        return Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiJsonFile::class.java)
    }
}
