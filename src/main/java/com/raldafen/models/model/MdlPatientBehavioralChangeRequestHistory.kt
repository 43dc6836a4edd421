package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * A patient's behavioral history in the shape that a save sends.
 */
data class MdlPatientBehavioralChangeRequestHistory(
    @SerializedName("reasons") val reasons: List<String>? = null,
    @SerializedName("medical_conditions") val medicalConditions: List<String>? = null,
    @SerializedName("family_history_conditions") val familyHistoryConditions: List<String>? = null
) {
    companion object {
        /**
         * The change request for [pHistory], with its fields copied; an absent one is left out.
         */
        @JvmStatic
        fun from(pHistory: MdlPatientBehavioralHistory) = MdlPatientBehavioralChangeRequestHistory(
            pHistory.reasons.orNull(), pHistory.medicalConditions.orNull(), pHistory.familyHistoryConditions.orNull()
        )
    }
}
