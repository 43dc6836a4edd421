package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * Answers to a patient's health risk assessment questionnaire, in the order of its questions.
 */
data class MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest(
    @SerializedName("answers") val answers: List<String>? = null
)
