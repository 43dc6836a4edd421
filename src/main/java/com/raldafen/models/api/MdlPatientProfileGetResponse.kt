/*
 * Holds the patient profile returned by a profile fetch, absent when the reply carries no profile.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatient

data class MdlPatientProfileGetResponse(
    @SerializedName("patient_profile") val patientProfile: Optional<MdlPatient> = Optional.absent()
)
