package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.api.MdlGetHealthConditionResponse

/**
 * The medical part of a patient's health history: whether the patient has medical conditions.
 */
data class MdlMedicalHistory(
    @SerializedName("has_medical_conditions") val hasMedicalConditions: Optional<Boolean> = Optional.absent()
) {
    companion object {
        @JvmStatic
        fun withHealthConditionResponse(pResponse: MdlGetHealthConditionResponse) =
            MdlMedicalHistory(pResponse.hasMedicalConditions)
    }
}
