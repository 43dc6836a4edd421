/*
 * Lets Gson read and write java.time.ZonedDateTime values as JSON strings. The factory returns the
 * shared ZonedDateTimeTypeAdapter only for types assignable to ZonedDateTime and null otherwise.
 * Writing uses toString, and reading parses that same text back, so a value written here can be
 * read back here. JSON null and Kotlin null map to each other.
 */
package com.raldafen.services.typeadapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.ZonedDateTime

object ZonedDateTimeTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        val rawType = type?.rawType!!
        return if (ZonedDateTime::class.java.isAssignableFrom(rawType)) ZonedDateTimeTypeAdapter as TypeAdapter<T> else null
    }

    object ZonedDateTimeTypeAdapter : TypeAdapter<ZonedDateTime?>() {

        override fun write(writer: JsonWriter?, value: ZonedDateTime?) {
            writer?.let {
                if (value == null) {
                    it.nullValue()
                } else {
                    it.value(value.toString())
                }
            }
        }

        override fun read(reader: JsonReader?): ZonedDateTime? {
            return reader?.let {
                if (it.peek() == JsonToken.NULL) {
                    it.nextNull()
                    null
                } else {
                    // ZonedDateTime.parse expects the ISO form with an offset and an optional
                    // bracketed zone id, as toString produces; other text throws
                    // DateTimeParseException.
                    ZonedDateTime.parse(it.nextString())
                }
            }
        }
    }
}
