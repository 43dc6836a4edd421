/*
 * Implements the questionnaire service by passing each call straight to the injected Retrofit
 * interface, adding no mapping, caching or error handling, so HTTP and parse failures reach
 * subscribers unchanged.
 */
package com.raldafen.services.patient.healthriskassessment

import com.raldafen.models.api.MdlGetHealthRiskAssessmentQuestionnaireResponse
import com.raldafen.models.api.MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest
import com.raldafen.models.api.MdlPutHealthRiskAssessmentQuestionnaireHra
import io.reactivex.Maybe
import io.reactivex.Single

class HealthRiskAssessmentServiceImpl(
    private val api: HealthRiskAssessmentApi
) : HealthRiskAssessmentService {

    override fun get(pPatientId: Int): Single<MdlGetHealthRiskAssessmentQuestionnaireResponse> {
        // No request is sent until the returned Single is subscribed.
        return api.get(pPatientId)
    }

    override fun put(pPatientId: Int, pHra: MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest): Maybe<MdlPutHealthRiskAssessmentQuestionnaireHra> {
        return api.put(pPatientId, pHra)
    }

}
