/*
 * Gson deserializer for ints: reads the element directly and, if that throws ClassCastException,
 * parses its string with toInt.
 */
package com.sytalin.dansk_erhverv.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class IntDeserializer : JsonDeserializer<Int?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        return try {
            // A null element gives 0, never null.
            json?.asInt ?: 0
        } catch (e: ClassCastException) {
            json?.asString?.toInt() ?: 0
        }
    }
}
