package com.raldafen.models.model

/**
 * The behavioral health assessments on offer.
 */
class MdlBehavioralHealthAssessmentList
