package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlPatientMedicationStatus

/**
 * A change of status of one of a patient's medications.
 */
data class MdlPatientMedicationStatusRequest(
    @SerializedName("status") val status: MdlPatientMedicationStatus? = null
)
