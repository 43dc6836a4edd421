package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlBehavioralHistoryQuestion

/**
 * The questions of the behavioral history form.
 */
data class MdlBehavioralHistoryQuestionResponse(
    @SerializedName("behavioral_history_questions") val behavioralHistoryQuestions: Optional<MdlBehavioralHistoryQuestion> = Optional.absent()
)
