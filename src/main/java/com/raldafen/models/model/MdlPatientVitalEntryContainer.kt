package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * Vitals to record for a patient: the [MdlVitalsCatalog] id of the vital and its reading.
 */
data class MdlPatientVitalEntryContainer(
    @SerializedName("vital_id") val vitalId: Int? = null,
    @SerializedName("value") val value: String? = null
)
