package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The behavioral health assessments on offer.
 */
data class MdlBehavioralHealthAssessmentList(
    @SerializedName("assessments") val assessments: Optional<List<MdlBehavioralHealthAssessmentWrapper>> = Optional.absent()
)
