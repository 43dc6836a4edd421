/*
 * Gives Gson its adapters for the NumericBoolean and YesNoBoolean types. For any type assignable
 * to either one, it returns that class's GsonTypeAdapter object. For every other type it returns
 * null, so that Gson asks its other factories.
 */
package com.raldafen.services.typeadapters.stringbooleans

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.raldafen.models.enumz.helpers.NumericBoolean
import com.raldafen.models.enumz.helpers.YesNoBoolean

object StringBooleanTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(pGson: Gson, pType: TypeToken<T>): TypeAdapter<T>? {
        @Suppress("UNCHECKED_CAST")
        return when  {
            // The NumericBoolean check runs first, so a type assignable to both would get the
            // NumericBoolean adapter.
            NumericBoolean::class.java.isAssignableFrom(pType.rawType) -> NumericBoolean.GsonTypeAdapter as TypeAdapter<T>
            YesNoBoolean::class.java.isAssignableFrom(pType.rawType) -> YesNoBoolean.GsonTypeAdapter as TypeAdapter<T>
            else -> null
        }
    }
}
