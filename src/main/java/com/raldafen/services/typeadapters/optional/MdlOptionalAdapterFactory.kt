/*
 * Gives Gson an adapter for Guava Optional fields. The factory looks up Gson's adapter for the
 * Optional's type argument and wraps it in MdlGuavaOptionalTypeAdapter. Any other type gets null,
 * so Gson falls through to other factories.
 */
package com.raldafen.services.typeadapters.optional

import com.google.common.base.Optional
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object MdlOptionalAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType: Class<in T> = type.rawType
        if (Optional::class.java.isAssignableFrom(rawType)) {
            // The token must carry its type argument. For example, for Optional<String>,
            // actualTypeArguments[0] is String, and gson.getAdapter then supplies the String
            // adapter used inside.
            val parameterizedType: ParameterizedType = type.type as ParameterizedType
            val actualType: Type = parameterizedType.actualTypeArguments[0]
            val adapter: TypeAdapter<Any> = gson.getAdapter(TypeToken.get(actualType)) as TypeAdapter<Any>
            return MdlGuavaOptionalTypeAdapter<Any>(adapter) as TypeAdapter<T>
        }
        return null
    }
}
