package com.raldafen.models.model

/**
 * The behavioral health assessments assigned to a patient for screening.
 */
class MdlBehavioralAssessmentAssignmentsResponse
