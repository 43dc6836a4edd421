package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * One entry of a patient's medical conditions.
 */
data class MdlPatientMedicalConditionContainer(
    @SerializedName("medical_condition") val medicalCondition: Optional<MdlPatientMedicalCondition> = Optional.absent()
)
