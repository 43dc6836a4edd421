package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A patient's behavioral history: the reasons for seeking behavioral care, the patient's
 * behavioral medical conditions and those in the family's history.
 */
data class MdlPatientBehavioralHistory(
    @SerializedName("reasons") val reasons: Optional<List<String>> = Optional.absent(),
    @SerializedName("medical_conditions") val medicalConditions: Optional<List<String>> = Optional.absent(),
    @SerializedName("family_history_conditions") val familyHistoryConditions: Optional<List<String>> = Optional.absent()
)
