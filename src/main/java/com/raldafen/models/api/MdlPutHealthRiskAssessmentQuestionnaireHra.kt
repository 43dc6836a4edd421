package com.raldafen.models.api

/**
 * The health risk assessment that the backend saved.
 */
class MdlPutHealthRiskAssessmentQuestionnaireHra
