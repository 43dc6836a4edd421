package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A patient's health risk assessment questionnaire: its questions and the patient's answers, in
 * the same order.
 */
data class MdlGetHealthRiskAssessmentQuestionnaireResponse(
    @SerializedName("questions") val questions: Optional<List<String>> = Optional.absent(),
    @SerializedName("answers") val answers: Optional<List<String>> = Optional.absent()
)
