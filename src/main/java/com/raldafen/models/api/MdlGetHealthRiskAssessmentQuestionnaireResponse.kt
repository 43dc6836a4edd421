package com.raldafen.models.api

/**
 * A patient's health risk assessment questionnaire.
 */
class MdlGetHealthRiskAssessmentQuestionnaireResponse
