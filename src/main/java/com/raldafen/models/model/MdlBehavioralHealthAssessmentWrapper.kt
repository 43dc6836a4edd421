package com.raldafen.models.model

/**
 * One behavioral health assessment.
 */
class MdlBehavioralHealthAssessmentWrapper
