/*
 * Registers a patient by wrapping the model in a request and taking the API from a cached single.
 * It then posts the request. Bad-request failures pass through the error transformer, which
 * interprets them as the registration error type.
 */
package com.raldafen.services.registration

import com.raldafen.models.api.MdlPatientRegistrationRequest
import com.raldafen.models.model.MdlPatientRegistration
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlRegistrationError
import com.raldafen.services.rx.DynamicCachedSingle
import io.reactivex.Completable
import io.reactivex.Single

class PatientRegistrationServiceImpl(pPatientRegistrationApiSingle: Single<PatientRegistrationApi>) : PatientRegistrationService {

  /**
   * Wraps the supplied API single in a DynamicCachedSingle once per service instance, and every
   * register call reads its value.
   */
  private val mDynamicCachedApi: DynamicCachedSingle<PatientRegistrationApi> = DynamicCachedSingle.builder(pPatientRegistrationApiSingle).build()

  override fun register(pPatientRegistration: MdlPatientRegistration): Completable {
    val patientRegistrationRequest = MdlPatientRegistrationRequest.builder()
        .patient(pPatientRegistration)
        .build()
    // The request object is built when register is called. The network call runs only once the
    // returned Completable is subscribed and the API single emits.
    return mDynamicCachedApi.value
        .flatMapCompletable { api -> api.register(patientRegistrationRequest) }
        .compose(ErrorTransformer.interpretCompletableBadRequestErrorMessage(MdlRegistrationError::class.java))
  }

}
