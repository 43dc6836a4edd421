/*
 * Offers the specialty referral status as a domain model and saves the patient's answer given as a
 * plain boolean.
 */
package com.raldafen.services.patient.optin

import com.raldafen.models.model.MdlPatientSpecialtyReferral
import io.reactivex.Completable
import io.reactivex.Single

interface PatientSpecialtyReferralOptInService {
    fun getSpecialtyReferral(): Single<MdlPatientSpecialtyReferral>

    fun saveSpecialtyReferralAnswer(pBooleanOptIn: Boolean): Completable
}
