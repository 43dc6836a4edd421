/*
 * Declares the Retrofit calls for vitals. One reads the catalog of available vitals, and two share
 * a patient path to post a new vital entry and to read a patient's vitals. Each answers with a
 * container model that the service unwraps.
 */
package com.raldafen.services.patient.vitals

import com.raldafen.models.model.MdlPatientVitalEntryContainer
import com.raldafen.models.model.MdlPatientVitalEntryResponseContainer
import com.raldafen.models.model.MdlPatientVitalsListContainer
import com.raldafen.models.model.MdlVitalsCatalogContainer

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A null health_profile or journal_request argument leaves that query parameter out, as Retrofit
 * skips null query values.
 */
interface PatientVitalsApi {

    /*
    * Returns a list of all available vitals
    */
    @GET(VITALS_ENDPOINT)
    fun getCatalog(@Query("health_profile") pHealthProfile: Boolean? = null)
            : Single<MdlVitalsCatalogContainer>

    /*
    * Update patient vitals
    */
    @POST(PATIENT_VITALS_ENDPOINT)
    fun update(@Path("user_id") pUserId: Int,
               @Body pNewVital: MdlPatientVitalEntryContainer)
            : Single<MdlPatientVitalEntryResponseContainer>

    /*
    * Get Vitals
    */
    @GET(PATIENT_VITALS_ENDPOINT)
    fun get(@Path("user_id") pUserId: Int,
            @Query("journal_request") pJournalRequest: Boolean? = null)
            : Single<MdlPatientVitalsListContainer>

    companion object {
        const val VITALS_ENDPOINT = "api/v2/vitals"
        // The {user_id} placeholder is filled from pUserId in update and get.
        const val PATIENT_VITALS_ENDPOINT = "api/v2/patients/{user_id}/patient_vitals"
    }
}
