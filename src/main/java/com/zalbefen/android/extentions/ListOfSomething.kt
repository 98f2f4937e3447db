/*
 * Builds a reflective Type for List<X> from a Class object, usable where a parameterized list type
 * is needed at runtime; it reports no owner type.
 */
package com.zalbefen.android.extentions

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ListOfSomething<X> (private val wrapped: Class<X>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(wrapped)
    }

    override fun getRawType(): Type {
        return List::class.java
    }

    override fun getOwnerType(): Type?{
        return null
    }
}
