/*
 * Exposes the primary care physician opt-in as a domain model on read. On update it returns a
 * Single of the submitted update.
 */
package com.raldafen.services.patient.optin

import com.raldafen.models.model.MdlPatientPrimaryCarePhysicianOptIn
import com.raldafen.models.model.MdlPatientPrimaryCarePhysicianOptInUpdate
import io.reactivex.Single

interface PatientPrimaryCarePhysicianOptInService {
    fun get(): Single<MdlPatientPrimaryCarePhysicianOptIn>

    fun update(patientPrimaryCarePhysicianOptInUpdate: MdlPatientPrimaryCarePhysicianOptInUpdate): Single<MdlPatientPrimaryCarePhysicianOptInUpdate>
}
