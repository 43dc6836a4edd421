/*
 * Declares the Retrofit calls that read and replace a patient's pediatric profile. Both calls use
 * one path template and differ only in HTTP method, so the patient id alone selects the resource.
 */
package com.raldafen.services.patient.pediatricprofile

import com.raldafen.models.api.MdlUpdatePediatricProfileRequest
import com.raldafen.models.model.MdlGetPediatricProfileResponse
import com.raldafen.models.model.MdlPediatricProfile

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface PatientPediatricProfileApi {
    @GET(ENDPOINT)
    fun get(@Path("patient_id") pPatientId: Int): Single<MdlGetPediatricProfileResponse>

    /**
     * The PUT sends a request wrapper rather than the bare profile and returns the profile the
     * server stores.
     */
    @PUT(ENDPOINT)
    fun update(@Path("patient_id") pPatientId: Int,
                        @Body pUpdatePediatricProfileRequest: MdlUpdatePediatricProfileRequest): Single<MdlPediatricProfile>

    companion object {
        const val ENDPOINT = "api/v1/patients/{patient_id}/pediatric_profile"
    }
}
