package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.fwf.FwfState
import java.util.TimeZone

/** A state and its time zone, read from the backend's zone name (see MdlTimeZoneMapper). */
data class MdlStateTimezone(
    @SerializedName("state") val state: Optional<FwfState> = Optional.absent(),
    @SerializedName("timezone") val timezone: Optional<TimeZone> = Optional.absent()
)
