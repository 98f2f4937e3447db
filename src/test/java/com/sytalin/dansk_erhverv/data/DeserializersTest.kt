/*
 * Checks the lenient Gson deserializers by feeding JSON through the response converter of the
 * Retrofit that backs ApiModule's API. Quoted numbers and three date forms must parse, unreadable
 * dates must give null, and a null element given straight to the number deserializers must give
 * zero.
 */
package com.sytalin.dansk_erhverv.data

import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import java.util.Date

class DeserializersTest {
    class Values(val i: Int?, val d: Double?, val t: Date?)

    /** Reads [json] with the Gson that ApiModule gives the app's Retrofit. */
    private fun parse(json: String): Values {
        val handler = Proxy.getInvocationHandler(ApiModule.provideApi())
        /**
         * The API is a dynamic proxy whose handler holds the Retrofit in a field. The field is
         * found here by type, so the test uses the same converters as the app.
         */
        val retrofit = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }
            .apply { isAccessible = true }.get(handler) as Retrofit
        return retrofit.responseBodyConverter<Values>(Values::class.java, arrayOf())
            .convert(ResponseBody.create(null, json))!!
    }

    @Test
    fun numbersAndDatesFallBack() {
        // The quoted strings "42" and "2.5" still become an Int and a Double.
        val values = parse("""{"i":"42","d":"2.5","t":"2020-01-02T03:04:05Z"}""")
        assertEquals(42, values.i)
        assertEquals(2.5, values.d!!, 0.0)
        assertEquals(1577934245000, values.t!!.time)
        assertEquals(1577934245000, parse("""{"t":"2020-01-02T03:04:05.250Z"}""").t!!.time)
        // 06:04:05 at +0300 is 03:04:05 UTC, the same instant as above. The line before shows that
        // the .250 fraction leaves the result equal to the whole second.
        assertEquals(1577934245000, parse("""{"t":"2020-01-02T06:04:05+0300"}""").t!!.time)
        // A string that no date form accepts yields a null field, not an exception.
        assertNull(parse("""{"t":"garbage"}""").t)
        assertNull(parse("""{"t":"Zero"}""").t)
        assertEquals(0, IntDeserializer().deserialize(null, null, null))
        assertEquals(0.0, DoubleDeserializer().deserialize(null, null, null), 0.0)
    }
}
