package com.raldafen.models.enumz

import java.util.TimeZone

/**
 * The backend's names of the US time zones, each with the Java zone it stands for.
 */
enum class MdlTimeZoneMapper(val mdlTimeZoneCode: String, val javaTimeZoneCode: String) {
    EASTERN("Eastern Time (US & Canada)", "America/New_York"),
    CENTRAL("Central Time (US & Canada)", "America/Chicago"),
    MOUNTAIN("Mountain Time (US & Canada)", "America/Denver"),
    ARIZONA("Arizona", "America/Phoenix"),
    PACIFIC("Pacific Time (US & Canada)", "America/Los_Angeles"),
    ALASKA("Alaska", "America/Juneau"),
    HAWAII("Hawaii", "Pacific/Honolulu");

    val timeZone: TimeZone get() = TimeZone.getTimeZone(javaTimeZoneCode)
}
