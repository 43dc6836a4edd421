/*
 * Builds a health history change through two factories; each one fills a single field and leaves
 * the other null.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlMedicalHistory
import com.raldafen.models.model.MdlPersonalInfo

/**
 * A change to a patient's health history: either its personal info or its medical history.
 */
data class MdlUpdateHealthHistoryRequest(
    @SerializedName("personal_info") val personalInfo: MdlPersonalInfo? = null,
    @SerializedName("has_medical_conditions") val hasMedicalConditions: Boolean? = null
) {
    companion object {
        @JvmStatic
        fun withPersonalInfo(pPersonalInfo: MdlPersonalInfo) = MdlUpdateHealthHistoryRequest(personalInfo = pPersonalInfo)

        /**
         * Only the medical history's hasMedicalConditions flag is sent; an absent flag turns into
         * null through orNull, so the request then has both fields null.
         */
        @JvmStatic
        fun withMedicalHistory(pMedicalHistory: MdlMedicalHistory) =
            MdlUpdateHealthHistoryRequest(hasMedicalConditions = pMedicalHistory.hasMedicalConditions.orNull())
    }
}
