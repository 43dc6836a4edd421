/*
 * Declares the Retrofit endpoints for a patient's external referral appointments and for a
 * provider search. Each call returns an RxJava Single that emits the parsed response once. The
 * companion constants hold the URL templates, and their placeholders are filled from the @Path
 * arguments.
 */
package com.raldafen.services.patient.externalreferral

import com.raldafen.models.api.MdlExternalReferralProviderSearchResponse
import com.raldafen.models.api.MdlExternalReferralResponse
import com.raldafen.models.model.MdlExternalReferral
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientExternalReferralApi {

    /**
     * A null status leaves the status query parameter out, so the list is requested without that
     * filter.
     */
    @GET(ENDPOINT)
    fun getExternalReferrals(
            @Path("patient_id") pPatientId: Int,
            @Query("status") pStatus: String? = null
    ): Single<MdlExternalReferralResponse>

    @GET(ENDPOINT_WITH_ID)
    fun getExternalReferralWithId(
            @Path("patient_id") pPatientId: Int,
            @Path("referral_id") pReferralId: Int
    ): Single<MdlExternalReferral>

    /**
     * Every field is sent as a bracketed query parameter on a PUT with no body. Null arguments are
     * dropped, while the empty-string name defaults still send the key with an empty value. The
     * NPI list becomes one repeated provider_npis[] parameter per element.
     */
    @PUT(ENDPOINT_WITH_ID)
    fun updateExternalReferralAppointment(
            @Path("patient_id") pPatientId: Int,
            @Path("referral_id") pReferralId: Int,
            @Query("external_cust_appointment[scheduled_date]") pScheduledDate: String,
            @Query("external_cust_appointment[provider_first_name]") pProviderFirstName: String? = "",
            @Query("external_cust_appointment[provider_middle_name]") pProviderMiddleName: String? = "",
            @Query("external_cust_appointment[provider_last_name]") pProviderLastName: String? = "",
            @Query("external_cust_appointment[city]") pCity: String,
            @Query("external_cust_appointment[zip]") pZip: String,
            @Query("external_cust_appointment[state_id]") pStateId: Int,
            @Query("external_cust_appointment[practitioner_role_id]") pPractitionerRoleId: String?,
            @Query("external_cust_appointment[provider_npis[]]") pProviderNpis: List<Int>?,
            @Query("external_cust_appointment[enac]") isEnacProvider: Boolean?
    ): Single<MdlExternalReferral>

    @GET(PROVIDER_SEARCH_ENDPOINT)
    fun getProviderSearch(
            @Path("patient_id") pPatientId: Int,
            @Query("continuation_of_care_id") continuationOfCareId: Int,
            @Query ("zip") zipCode: String
    ): Single<MdlExternalReferralProviderSearchResponse>

    companion object {
        const val ENDPOINT = "api/v1/patients/{patient_id}/external_cust_appointments"
        const val ENDPOINT_WITH_ID = "api/v1/patients/{patient_id}/external_cust_appointments/{referral_id}"
        // Unlike the other two paths, this one starts with a slash, so Retrofit resolves it from
        // the base URL's host root.
        const val PROVIDER_SEARCH_ENDPOINT = "/api/v1/patients/{patient_id}/cigna/find_care/search"
    }
}
