package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to posted behavioral health assessment results: their score and what it
 * means.
 */
data class MdlBehavioralHealthAssessmentResultResponse(
    @SerializedName("score") val score: Optional<Int> = Optional.absent(),
    @SerializedName("result") val result: Optional<String> = Optional.absent()
)
