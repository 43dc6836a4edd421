package com.raldafen.models.model

/**
 * A patient's answers to a behavioral health assessment.
 */
class MdlBehavioralHealthAssessmentResultRequest
