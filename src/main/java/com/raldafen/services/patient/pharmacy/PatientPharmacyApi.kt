/*
 * Declares the Retrofit endpoints for reading, searching and setting a patient's pharmacy, each
 * returning an RxJava Single. Every path is built on ENDPOINT, so each method must supply the
 * patient_id path value that fills its placeholder.
 */
package com.raldafen.services.patient.pharmacy

import com.raldafen.models.api.MdlGetCurrentPharmacyResponse
import com.raldafen.models.api.MdlUpdateCurrentPharmacyResponse
import com.raldafen.models.model.MdlPharmacy
import com.raldafen.models.model.MdlPharmacySearchCriteria
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientPharmacyApi {

    /**
     * The flag is sent as a query string, e.g. patient 7 with true requests
     * api/v1/patients/7/pharmacies/current_pharmacy?mail_order=true.
     */
    @GET(ENDPOINT + "/current_pharmacy")
    fun getCurrentPharmacy(
            @Path("patient_id") pPatientId: Int,
            @Query("mail_order") isMailOrder: Boolean)
            : Single<MdlGetCurrentPharmacyResponse>

    @POST(ENDPOINT + "/search")
    fun search(
            @Path("patient_id") pPatientId: Int,
            @Body pPharmacySearchCriteria: MdlPharmacySearchCriteria)
            : Single<List<MdlPharmacy>>

    /**
     * This is a PUT with no body, so the chosen pharmacy is identified only by the pharmacy_id
     * path segment.
     */
    @PUT(ENDPOINT + "/{pharmacy_id}")
    fun updateCurrentPharmacy(
            @Path("patient_id") pPatientId: Int,
            @Path("pharmacy_id") pPharmacyId: Int)
            : Single<MdlUpdateCurrentPharmacyResponse>

    companion object {
        // The {patient_id} placeholder must match the @Path("patient_id") name used in every
        // method.
        const val ENDPOINT = "api/v1/patients/{patient_id}/pharmacies"
    }
}
