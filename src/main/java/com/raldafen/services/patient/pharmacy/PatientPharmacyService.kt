/*
 * Defines the pharmacy operations callers use, in model types rather than API response wrappers,
 * with Maybe where no pharmacy may result.
 */
package com.raldafen.services.patient.pharmacy

import com.raldafen.models.model.MdlPharmacy
import com.raldafen.models.model.MdlPharmacySearchCriteria
import io.reactivex.Maybe
import io.reactivex.Single

interface PatientPharmacyService {

    fun getCurrentPharmacy(pPatientId: Int): Maybe<MdlPharmacy>

    /**
     * Returns a Single rather than a Maybe, so callers always get a pharmacy object or an error.
     */
    fun getSelectedPharmacy(pPatientId: Int, isMailOrder: Boolean): Single<MdlPharmacy>

    fun updatePharmacy(pPatientId: Int, pPharmacy: MdlPharmacy): Maybe<MdlPharmacy>

    fun search(pPatientId: Int, pPharmacySearchCriteria: MdlPharmacySearchCriteria): Single<List<MdlPharmacy>>
}
