/*
 * Reads the state time zones from "state_timezones" as an Optional list, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlStateTimezone

data class MdlGetStateTimezonesResponse(
    @SerializedName("state_timezones") val stateTimezones: Optional<List<MdlStateTimezone>> = Optional.absent()
)
