package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The behavioral health assessments assigned to a patient for screening.
 */
data class MdlBehavioralAssessmentAssignmentsResponse(
    @SerializedName("assessment_assignments")
    val assessmentAssignments: Optional<List<MdlBehavioralHealthAssessmentWrapper>> = Optional.absent()
)
