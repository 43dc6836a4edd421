package com.raldafen.models.model

/**
 * The backend's answer to posted behavioral health assessment results.
 */
class MdlBehavioralHealthAssessmentResultResponse
