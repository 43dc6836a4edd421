package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * A patient's answers to a behavioral health assessment, in the order of its questions.
 */
data class MdlBehavioralHealthAssessmentResultRequest(
    @SerializedName("assessment_id") val assessmentId: String? = null,
    @SerializedName("answers") val answers: List<String>? = null
)
