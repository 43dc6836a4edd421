/*
 * Offers callers a pediatric profile that may be absent on read, and a profile-in, profile-out
 * update.
 */
package com.raldafen.services.patient.pediatricprofile

import com.raldafen.models.model.MdlPediatricProfile

import io.reactivex.Maybe
import io.reactivex.Single

interface PatientPediatricProfileService {
    fun get(pPatientId: Int): Maybe<MdlPediatricProfile>

    fun update(pPatientId: Int, pPediatricProfile: MdlPediatricProfile): Single<MdlPediatricProfile>
}
