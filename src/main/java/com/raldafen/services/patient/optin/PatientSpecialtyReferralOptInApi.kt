/*
 * Declares Retrofit calls for the specialty referral follow-up: a GET that reads the referral
 * status and a POST that sends the patient's answer, both on one path without a patient id.
 */
package com.raldafen.services.patient.optin

import com.raldafen.models.api.MdlSpecialtyReferralStatus
import com.raldafen.models.model.MdlSpecialtyReferralAnswer
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PatientSpecialtyReferralOptInApi {

    @GET(ENDPOINT)
    fun get(): Single<MdlSpecialtyReferralStatus>

    @POST(ENDPOINT)
    fun post(@Body pAnswer: MdlSpecialtyReferralAnswer): Completable

    companion object {
        const val ENDPOINT = "api/v1/patients/specialty_follow_up"
    }
}
