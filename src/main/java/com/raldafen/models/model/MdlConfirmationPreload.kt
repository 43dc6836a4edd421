/*
 * Carries the survey question preloaded for a confirmation step, absent by default.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlConfirmationPreload(
    @SerializedName("survey_question") val surveyQuestion: Optional<MdlSurveyQuestion> = Optional.absent()
)
