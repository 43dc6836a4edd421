/*
 * Holds the current waiting time in minutes, absent when the reply gives none.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlWaitingTimesResponse(
    @SerializedName("waiting_time_minutes") val waitingTimeMinutes: Optional<Int> = Optional.absent()
)
