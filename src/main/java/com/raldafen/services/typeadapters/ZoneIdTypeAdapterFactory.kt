/*
 * Lets Gson read and write java.time.ZoneId values as JSON strings. The factory returns the single
 * shared ZoneIdTypeAdapter for any type assignable to ZoneId and null otherwise, so Gson asks its
 * other factories. The adapter writes the zone's toString form and reads it back through
 * ZoneId.of, with JSON null and Kotlin null mapped to each other.
 */
package com.raldafen.services.typeadapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.ZoneId

object ZoneIdTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        val rawType = type?.rawType!!
        // The unchecked cast is sound because it is only reached when the requested raw type is
        // ZoneId or a subtype of it.
        return if (ZoneId::class.java.isAssignableFrom(rawType)) ZoneIdTypeAdapter as TypeAdapter<T> else null
    }

    object ZoneIdTypeAdapter : TypeAdapter<ZoneId?>() {

        override fun write(writer: JsonWriter?, value: ZoneId?) {
            writer?.let {
                if (value == null) {
                    it.nullValue()
                } else {
                    it.value(value.toString())
                }
            }
        }

        override fun read(reader: JsonReader?): ZoneId? {
            return reader?.let {
                if (it.peek() == JsonToken.NULL) {
                    it.nextNull()
                    null
                } else {
                    // ZoneId.of throws on a malformed or unknown id, so bad input stops the read
                    // with an exception.
                    ZoneId.of(it.nextString())
                }
            }
        }
    }
}
