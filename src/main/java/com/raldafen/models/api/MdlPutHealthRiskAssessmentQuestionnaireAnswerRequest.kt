package com.raldafen.models.api

/**
 * Answers to a patient's health risk assessment questionnaire.
 */
class MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest
