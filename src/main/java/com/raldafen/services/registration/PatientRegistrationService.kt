/*
 * Contract for registering a patient, reporting only success or error through a Completable.
 */
package com.raldafen.services.registration

import com.raldafen.models.model.MdlPatientRegistration
import io.reactivex.Completable

interface PatientRegistrationService {

  fun register(pPatientRegistration: MdlPatientRegistration): Completable

}
