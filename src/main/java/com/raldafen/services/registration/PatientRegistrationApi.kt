/*
 * Declares the POST that submits a patient registration body and reports only completion or
 * failure, reading no response body.
 */
package com.raldafen.services.registration

import com.raldafen.models.api.MdlPatientRegistrationRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface PatientRegistrationApi {

  companion object {
    const val ENDPOINT = "api/v1/patients"
  }

  @POST(ENDPOINT)
  fun register(@Body pPatientRegistrationRequest: MdlPatientRegistrationRequest): Completable

}
