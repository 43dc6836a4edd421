/*
 * Lets Gson turn a TimeZone, or any subclass of it, into a JSON string and back, using one shared
 * adapter. Writing and reading both check MdlTimeZoneMapper entries first and fall back to the
 * plain Java zone id when no entry matches. JSON null maps to a null TimeZone in both directions.
 */
package com.raldafen.services.typeadapters.timezone

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.raldafen.models.enumz.MdlTimeZoneMapper

import java.io.IOException
import java.util.TimeZone

/**
 * [TypeAdapterFactory] for serializing/deserializing [TimeZone] values,
 * mapping between MDL and Java time zone codes.
 */
internal object TimeZoneTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(pGson: Gson, pType: TypeToken<T>): TypeAdapter<T>? {
        val rawType = pType.rawType
        // Returning null for every other type lets Gson go on to its next factory.
        return if (TimeZone::class.java.isAssignableFrom(rawType)) TimeZoneTypeAdapter as TypeAdapter<T> else null
    }

    object TimeZoneTypeAdapter : TypeAdapter<TimeZone>() {
        @Throws(IOException::class)
        override fun write(pWriter: JsonWriter, pTimeZone: TimeZone?) {

            if(pTimeZone == null) {
                pWriter.nullValue()
                return
            }

            // Look for custom time zone code first.
            for(customTimeZone in MdlTimeZoneMapper.values()) {
                // The first entry whose Java code equals the id wins. An id that matches no entry
                // is written unchanged.
                if(customTimeZone.javaTimeZoneCode == pTimeZone.id) {
                    pWriter.value(customTimeZone.mdlTimeZoneCode)
                    return
                }
            }

            pWriter.value(pTimeZone.id)
        }

        @Throws(IOException::class)
        override fun read(pReader: JsonReader): TimeZone? {
            if(pReader.peek() == JsonToken.NULL) {
                pReader.nextNull()
                return null
            }

            val mdlTimeZone = pReader.nextString()

            // Look for custom time zone code first
            for(customTimeZone in MdlTimeZoneMapper.values()) {
                if(customTimeZone.mdlTimeZoneCode == mdlTimeZone) {
                    return customTimeZone.timeZone
                }
            }

            // TimeZone.getTimeZone gives GMT for an id it does not know, so an unmatched string
            // never fails here.
            return TimeZone.getTimeZone(mdlTimeZone)
        }
    }
}
