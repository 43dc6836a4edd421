package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientMedicalConditionContainer

/**
 * A patient's medical conditions.
 */
data class MdlPatientMedicalConditionResponse(
    @SerializedName("medical_condition") val medicalCondition: Optional<List<MdlPatientMedicalConditionContainer>> = Optional.absent()
)
