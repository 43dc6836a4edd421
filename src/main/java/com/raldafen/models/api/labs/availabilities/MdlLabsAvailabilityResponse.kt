package com.raldafen.models.api.labs.availabilities

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The open appointment times of a lab location, as the appointment calls take them.
 */
data class MdlLabsAvailabilityResponse(
    @SerializedName("availabilities") val availabilities: Optional<List<String>> = Optional.absent()
)
