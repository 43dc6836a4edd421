package com.raldafen.common.util

import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParsePosition
import java.util.Calendar

object MdlCalendarUtil {
    /**
     * Parses an ISO 8601 date or date-time into a [Calendar] in the device's time zone.
     *
     * @throws java.text.ParseException when the text is not ISO 8601
     */
    @JvmStatic
    fun parseToLocalTimeZone(pDate: String): Calendar =
        Calendar.getInstance().apply { time = ISO8601Utils.parse(pDate, ParsePosition(0)) }
}
