package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Vitals recorded for a patient: the id of the entry, the [MdlVitalsCatalog] id of the vital and
 * its reading.
 */
data class MdlPatientVitalsResponse(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("vital_id") val vitalId: Optional<Int> = Optional.absent(),
    @SerializedName("value") val value: Optional<String> = Optional.absent()
)
