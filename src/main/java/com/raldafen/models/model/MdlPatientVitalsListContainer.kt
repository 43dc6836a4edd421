package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The vitals recorded for a patient.
 */
data class MdlPatientVitalsListContainer(
    @SerializedName("vitals") val vitals: Optional<List<MdlPatientVitalsResponse>> = Optional.absent()
)
