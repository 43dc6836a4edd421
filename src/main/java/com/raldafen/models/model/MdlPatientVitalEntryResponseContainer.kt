package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The answer to recording vitals.
 */
data class MdlPatientVitalEntryResponseContainer(
    @SerializedName("vitals") val vitals: Optional<MdlPatientVitalsEntryResponse> = Optional.absent()
)
