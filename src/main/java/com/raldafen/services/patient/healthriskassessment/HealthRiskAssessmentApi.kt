/*
 * Declares the Retrofit endpoints that read and write a patient's health risk assessment
 * questionnaire, both on one path whose placeholder is filled with the patient id.
 */
package com.raldafen.services.patient.healthriskassessment

import com.raldafen.models.api.MdlGetHealthRiskAssessmentQuestionnaireResponse
import com.raldafen.models.api.MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest
import com.raldafen.models.api.MdlPutHealthRiskAssessmentQuestionnaireHra
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface HealthRiskAssessmentApi {

    @GET(ENDPOINT)
    fun get(@Path("id") pPatientId: Int): Single<MdlGetHealthRiskAssessmentQuestionnaireResponse>

    @PUT(ENDPOINT)
    fun put(@Path("id") pPatientId: Int, @Body pHra: MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest): Maybe<MdlPutHealthRiskAssessmentQuestionnaireHra>

    companion object {
        // With no leading slash, Retrofit resolves this relative to the base URL's path, so
        // patient 42 becomes api/v2/patients/42/hra under it.
        const val ENDPOINT = "api/v2/patients/{id}/hra"
    }
}
