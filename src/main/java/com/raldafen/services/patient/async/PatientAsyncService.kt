/*
 * Contract for obtaining an async urgent care SSO token for a patient.
 */
package com.raldafen.services.patient.async

import com.raldafen.models.api.async.MdlAsyncSsoTokenResponse
import io.reactivex.Single

interface PatientAsyncService {
  fun getAsyncUrgentCareSsoToken(patientId: Int): Single<MdlAsyncSsoTokenResponse>
}
