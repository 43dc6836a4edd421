package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The vitals that the backend recorded: the id of the entry, the [MdlVitalsCatalog] id of the vital
 * and its reading.
 */
data class MdlPatientVitalsEntryResponse(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("vital_id") val vitalId: Optional<Int> = Optional.absent(),
    @SerializedName("value") val value: Optional<String> = Optional.absent()
)
