/*
 * Defines the questionnaire read and write operations with the same signatures as
 * HealthRiskAssessmentApi, giving callers a type free of Retrofit annotations.
 */
package com.raldafen.services.patient.healthriskassessment

import com.raldafen.models.api.MdlGetHealthRiskAssessmentQuestionnaireResponse
import com.raldafen.models.api.MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest
import com.raldafen.models.api.MdlPutHealthRiskAssessmentQuestionnaireHra
import io.reactivex.Maybe
import io.reactivex.Single

interface HealthRiskAssessmentService {

    fun get(pPatientId: Int): Single<MdlGetHealthRiskAssessmentQuestionnaireResponse>

    fun put(pPatientId: Int, pHra: MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest): Maybe<MdlPutHealthRiskAssessmentQuestionnaireHra>
}
