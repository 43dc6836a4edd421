/*
 * Implements the pharmacy service by delegating each call to PatientPharmacyApi. Reads and updates
 * pass the response's optional pharmacy field to flatMapOptional to produce a Maybe. The
 * selected-pharmacy read substitutes an empty pharmacy instead, and search passes the API result
 * through unchanged.
 */
package com.raldafen.services.patient.pharmacy

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.model.MdlPharmacy
import com.raldafen.models.model.MdlPharmacySearchCriteria
import io.reactivex.Maybe
import io.reactivex.Single

class PatientPharmacyServiceImpl(private val api: PatientPharmacyApi) : PatientPharmacyService {

    override fun getCurrentPharmacy(pPatientId: Int): Maybe<MdlPharmacy> {
        // The mail_order flag is always sent as false here, so only the non-mail-order pharmacy is
        // fetched.
        return api.getCurrentPharmacy(pPatientId, false).flatMapOptional { it.pharmacy }
    }

    override fun getSelectedPharmacy(pPatientId: Int, isMailOrder: Boolean): Single<MdlPharmacy> {
        // When the response holds no pharmacy, a default-constructed MdlPharmacy is emitted
        // instead of completing empty.
        return api.getCurrentPharmacy(pPatientId, isMailOrder)
                .map { it.pharmacy.orNull() ?: MdlPharmacy() }
    }

    override fun updatePharmacy(pPatientId: Int, pPharmacy: MdlPharmacy): Maybe<MdlPharmacy> {

        // require throws IllegalArgumentException immediately at call time, before any request is
        // built, so a missing id does not arrive through the Maybe's error path.
        require(pPharmacy.id.isPresent) { "PharmacyId must not be Null!!!" }

        return api.updateCurrentPharmacy(pPatientId, pPharmacy.id.get())
                .flatMapOptional { it.pharmacy }

    }

    override fun search(pPatientId: Int, pPharmacySearchCriteria: MdlPharmacySearchCriteria): Single<List<MdlPharmacy>> {
        return api.search(pPatientId, pPharmacySearchCriteria)
    }
}
