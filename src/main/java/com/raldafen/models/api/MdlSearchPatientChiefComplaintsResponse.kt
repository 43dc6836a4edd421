package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientChiefComplaint

/**
 * The chief complaints that a search found.
 */
data class MdlSearchPatientChiefComplaintsResponse(
    @SerializedName("patient_chief_complaints") val patientChiefComplaints: Optional<List<MdlPatientChiefComplaint>> = Optional.absent()
)
