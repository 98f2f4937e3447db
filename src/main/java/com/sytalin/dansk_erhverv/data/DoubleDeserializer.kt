/*
 * Gson deserializer for doubles: reads the element directly and, if that throws
 * ClassCastException, parses its string form instead.
 */
package com.sytalin.dansk_erhverv.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class DoubleDeserializer: JsonDeserializer<Double?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Double {
        return try {
            // A null element gives 0.0, never null.
            json?.asDouble ?: 0.0
        } catch (e: ClassCastException) {
            json?.asString?.toDouble() ?: 0.0
        }
    }
}
