package com.raldafen.services.patient.familyhealthconditionhistory

import com.raldafen.models.model.MdlPatientFamilyHealthConditionHistory
import io.reactivex.Single

interface PatientFamilyHealthConditionHistoryService {

    /**
     * Get family health condition history for the given patient id.
     *
     * @param pPatientId - Patient id.
     * @return - Returns patient family condition history
     */
    fun get(pPatientId: Int): Single<List<MdlPatientFamilyHealthConditionHistory>>

    /**
     * Entries without a relationship are sent with a default one. The result is the list the
     * server returns, not the list passed in.
     */
    fun update(pPatientId: Int, pPatientFamilyHealthConditionHistory: List<MdlPatientFamilyHealthConditionHistory>): Single<List<MdlPatientFamilyHealthConditionHistory>>
}
