package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientHealthCondition
import com.raldafen.models.model.MdlPersonalInfo

/**
 * A patient's health history: health conditions, personal info and the medical history's answers.
 */
data class MdlGetHealthConditionResponse(
    @SerializedName("health_conditions") val healthConditions: Optional<List<MdlPatientHealthCondition>> = Optional.absent(),
    @SerializedName("personal_info") val personalInfo: Optional<MdlPersonalInfo> = Optional.absent(),
    @SerializedName("has_medical_conditions") val hasMedicalConditions: Optional<Boolean> = Optional.absent()
)
