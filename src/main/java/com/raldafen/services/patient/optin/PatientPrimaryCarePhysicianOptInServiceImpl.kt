/*
 * Adapts PatientPrimaryCarePhysicianOptInApi to its service interface. It maps the raw GET
 * response into MdlPatientPrimaryCarePhysicianOptIn through that model's factory and echoes
 * updates back to the caller.
 */
package com.raldafen.services.patient.optin

import com.raldafen.models.model.MdlPatientPrimaryCarePhysicianOptIn
import com.raldafen.models.model.MdlPatientPrimaryCarePhysicianOptInUpdate
import io.reactivex.Single

class PatientPrimaryCarePhysicianOptInServiceImpl(private val api: PatientPrimaryCarePhysicianOptInApi) : PatientPrimaryCarePhysicianOptInService {
    override fun get(): Single<MdlPatientPrimaryCarePhysicianOptIn> =
            api.get()
                    .map(MdlPatientPrimaryCarePhysicianOptIn::withPatientPrimaryCarePhysicianOptInResponse)

    /**
     * The POST returns no body, so toSingleDefault emits this same update object once the request
     * completes. Errors pass through unchanged.
     */
    override fun update(patientPrimaryCarePhysicianOptInUpdate: MdlPatientPrimaryCarePhysicianOptInUpdate): Single<MdlPatientPrimaryCarePhysicianOptInUpdate> =
            api.update(patientPrimaryCarePhysicianOptInUpdate)
                    .toSingleDefault(patientPrimaryCarePhysicianOptInUpdate)
}
