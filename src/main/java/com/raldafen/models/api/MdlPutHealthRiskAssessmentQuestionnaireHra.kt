package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The health risk assessment that the backend saved: its answers.
 */
data class MdlPutHealthRiskAssessmentQuestionnaireHra(
    @SerializedName("answers") val answers: Optional<List<String>> = Optional.absent()
)
