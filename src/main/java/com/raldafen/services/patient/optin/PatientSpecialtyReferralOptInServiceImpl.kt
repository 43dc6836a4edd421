/*
 * Wraps PatientSpecialtyReferralOptInApi. It converts the status response with
 * MdlPatientSpecialtyReferral's factory and builds the request body from a boolean.
 */
package com.raldafen.services.patient.optin

import com.raldafen.models.model.MdlPatientSpecialtyReferral
import com.raldafen.models.model.MdlSpecialtyReferralAnswer
import io.reactivex.Completable
import io.reactivex.Single

class PatientSpecialtyReferralOptInServiceImpl(private val api: PatientSpecialtyReferralOptInApi) : PatientSpecialtyReferralOptInService {

    override fun getSpecialtyReferral(): Single<MdlPatientSpecialtyReferral> {
        return api.get().map(MdlPatientSpecialtyReferral::withSpecialtyReferralStatus)
    }

    override fun saveSpecialtyReferralAnswer(pBooleanOptIn: Boolean): Completable {
        // Unlike the opt-in update in PatientPrimaryCarePhysicianOptInServiceImpl, this returns
        // the Completable as is, so callers get only completion or an error and no echo of the
        // answer.
        return api.post(MdlSpecialtyReferralAnswer.withAnswer(pBooleanOptIn))
    }
}
