/*
 * Gson deserializer that turns a timestamp string into a Date by rebuilding its zone suffix into a
 * form the ZZZZ pattern reads; any failure yields null.
 */
package com.sytalin.dansk_erhverv.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Used for decoding date (we have to add missing time zone for SimpleDateFormat)
 */
class DateDeserializer : JsonDeserializer<Date?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? =
        try {

            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ", Locale.US).run {
                json?.asString?.let {
                    val dateTime = it.substring(0, 19)
                    // Keeps the first 19 characters and appends the last five, or +0000 if any Z
                    // appears: 2020-05-01T10:20:30.123+0200 becomes 2020-05-01T10:20:30+0200.
                    val newDate = if (!it.contains('Z')) dateTime + it.substring(it.length - 5) else dateTime + "+0000"

                    parse(newDate)
                }
            }
        } catch (e: Exception) {
            null
        }
}
