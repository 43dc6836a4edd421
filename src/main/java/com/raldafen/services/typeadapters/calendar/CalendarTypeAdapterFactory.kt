/*
 * Lets Gson read and write java.util.Calendar values as ISO 8601 strings. The factory gives each
 * matching request a new CalendarTypeAdapter, which keeps no state. Writing turns the calendar's
 * instant into a UTC string with milliseconds, so the calendar's own time zone is not kept in the
 * JSON. Reading hands the string to MdlCalendarUtil and reports its parse failures through Gson's
 * exception type.
 */
package com.raldafen.services.typeadapters.calendar

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.raldafen.common.util.MdlCalendarUtil
import java.io.IOException
import java.text.ParseException
import java.util.Calendar
import java.util.GregorianCalendar

object CalendarTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(pGson: Gson, pType: TypeToken<T>): TypeAdapter<T>? {
        val rawType: Class<in T> = pType.rawType
        return if (Calendar::class.java.isAssignableFrom(rawType) || GregorianCalendar::class.java.isAssignableFrom(rawType)) {
            // The cast is unchecked but only reached when the raw type is a Calendar, which
            // matches the adapter's value type.
            CalendarTypeAdapter() as TypeAdapter<T>
        } else null
    }

    private class CalendarTypeAdapter internal constructor() : TypeAdapter<Calendar?>() {

        override fun write(pWriter: JsonWriter, pCalendar: Calendar?) {
            if (pCalendar == null) {
                pWriter.nullValue()
                return
            }
            // With the millis flag set to true, ISO8601Utils writes the instant in UTC with a
            // trailing Z and three fractional digits.
            val value = ISO8601Utils.format(pCalendar.time, true)
            pWriter.value(value)
        }

        @Throws(IOException::class)
        override fun read(pReader: JsonReader): Calendar? {
            if (pReader.peek() == JsonToken.NULL) {
                pReader.nextNull()
                return null
            }
            val date = pReader.nextString()
            try {
                return MdlCalendarUtil.parseToLocalTimeZone(date)
            } catch (e: ParseException) {
                // Wrapping keeps the ParseException as the cause while giving callers the
                // exception type Gson uses for bad JSON content.
                throw JsonParseException(e)
            }
        }
    }
}
