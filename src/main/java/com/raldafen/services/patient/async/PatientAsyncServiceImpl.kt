/*
 * Meets the service contract by passing the patient id straight to the Retrofit API and returning
 * its Single unchanged.
 */
package com.raldafen.services.patient.async

import com.raldafen.models.api.async.MdlAsyncSsoTokenResponse
import io.reactivex.Single

class PatientAsyncServiceImpl(private val api: PatientAsyncApi) : PatientAsyncService {
  override fun getAsyncUrgentCareSsoToken(patientId: Int): Single<MdlAsyncSsoTokenResponse> =
      api.getAsyncUrgentCareSsoToken(patientId)
}
