package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientMedication

/**
 * A patient's medications.
 */
data class MdlGetMedicationsResponse(
    @SerializedName("medications") val medications: Optional<List<MdlPatientMedication>> = Optional.absent()
)
