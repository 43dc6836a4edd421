/*
 * Declares Retrofit calls that read and update the primary care physician opt-in, a GET and a POST
 * on one path. The path has no patient id placeholder, unlike the medication endpoints.
 */
package com.raldafen.services.patient.optin

import com.raldafen.models.api.MdlGetPatientPrimaryCarePhysicianOptInResponse
import com.raldafen.models.model.MdlPatientPrimaryCarePhysicianOptInUpdate
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PatientPrimaryCarePhysicianOptInApi {
    @GET(ENDPOINT)
    fun get(): Single<MdlGetPatientPrimaryCarePhysicianOptInResponse>

    @POST(ENDPOINT)
    fun update(@Body patientPrimaryCarePhysicianOptInUpdate: MdlPatientPrimaryCarePhysicianOptInUpdate): Completable

    companion object {
        const val ENDPOINT = "api/v1/patients/pcp_opt_in"
    }
}
