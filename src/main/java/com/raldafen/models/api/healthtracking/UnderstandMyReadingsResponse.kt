package com.raldafen.models.api.healthtracking

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * What a program's readings mean: their average over the timeframe asked for, and its
 * explanation.
 */
data class UnderstandMyReadingsResponse(
    @SerializedName("average_reading") val averageReading: Optional<String> = Optional.absent(),
    @SerializedName("explanation") val explanation: Optional<String> = Optional.absent()
)
