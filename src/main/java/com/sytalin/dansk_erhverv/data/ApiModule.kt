/*
 * Every call builds a new Gson, a new Retrofit and a new Api proxy, and nothing is cached, so
 * callers that want one shared client must keep the result.
 */
package com.sytalin.dansk_erhverv.data

import com.google.gson.GsonBuilder
import com.zalbefen.android.BuildConfig
import com.zalbefen.android.data.Api

import java.util.Date

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the server Api at the BuildConfig base URL, with Gson using the deserializers beside it.
 */
object ApiModule {
    fun provideApi(): Api {
        // Int and Double are each registered twice, for the primitive class and the boxed class,
        // because Gson matches adapters by exact type; an Int field and an Int? field both reach
        // IntDeserializer.
        val gson = GsonBuilder()
            .registerTypeAdapter(Int::class.java, IntDeserializer())
            .registerTypeAdapter(Int::class.javaObjectType, IntDeserializer())
            .registerTypeAdapter(Double::class.java, DoubleDeserializer())
            .registerTypeAdapter(Double::class.javaObjectType, DoubleDeserializer())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .create()

        return Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(Api::class.java)
    }
}
