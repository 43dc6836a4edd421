/*
 * Retrofit interface for a patient's behavioral history. A POST sends a change request and a GET
 * reads the current history, both on the same v2 path and both answering with the same response
 * type.
 */
package com.raldafen.services.patient.behavioralhistory

import com.raldafen.models.api.MdlPatientBehavioralHistoryChangeRequest
import com.raldafen.models.api.MdlPatientBehavioralHistoryResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PatientBehavioralHistoryApi {

  @POST(ENDPOINT_V2)
  fun add(@Path("patient_id") pPatientId: Int,
          @Body pBehavioralHistory: MdlPatientBehavioralHistoryChangeRequest): Single<MdlPatientBehavioralHistoryResponse>

  @GET(ENDPOINT_V2)
  operator fun get(@Path("patient_id") pPatientId: Int): Single<MdlPatientBehavioralHistoryResponse>

  companion object {
    const val ENDPOINT_V2 = "api/v2/patients/{patient_id}/behavioral_histories"
  }
}
