/*
 * Implements the family health condition history service over
 * PatientFamilyHealthConditionHistoryApi, which exchanges a request-shaped model. Reads unwrap the
 * list of histories from that model; updates first wrap the list into it. Both paths fall back to
 * an empty list when no histories come back.
 */
package com.raldafen.services.patient.familyhealthconditionhistory

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlPatientFamilyHealthConditionHistoryRequest
import com.raldafen.models.enumz.MdlFamilyHealthConditionRelationship
import com.raldafen.models.model.MdlPatientFamilyHealthConditionHistory
import io.reactivex.Single
import java.util.ArrayList

class PatientFamilyHealthConditionHistoryServiceImpl
    constructor(
        private val api: PatientFamilyHealthConditionHistoryApi
    ) : PatientFamilyHealthConditionHistoryService {

    override fun get(pPatientId: Int): Single<List<MdlPatientFamilyHealthConditionHistory>> =
        api.get(pPatientId = pPatientId)
            .flatMapOptional { it.familyHealthConditionHistories }
            .toSingle(ArrayList())

    override fun update(
        pPatientId: Int,
        pPatientFamilyHealthConditionHistory: List<MdlPatientFamilyHealthConditionHistory>
    ): Single<List<MdlPatientFamilyHealthConditionHistory>> {

        // A new list is built so that the caller's list stays untouched and entry order is kept.
        val patientFamilyNoNullList = ArrayList<MdlPatientFamilyHealthConditionHistory>()
        val defaultRelationship = MdlFamilyHealthConditionRelationship.CHILD

        // Entries without a relationship get the default one
        for (familyConditionItem in pPatientFamilyHealthConditionHistory) {
            // For example, given two entries where only the second lacks a relationship, the first
            // is sent unchanged and the second as withFirstRelationship(CHILD).
            if (!familyConditionItem.relationship.isPresent)
                patientFamilyNoNullList.add(familyConditionItem.withFirstRelationship(defaultRelationship))
            else patientFamilyNoNullList.add(familyConditionItem)
        }
        val patientFamilyHealthConditionHistoryRequest =
            MdlPatientFamilyHealthConditionHistoryRequest.builder()
            .familyHealthConditionHistories(patientFamilyNoNullList).build()

        // The reply is unwrapped as in get, so an absent history list yields an empty list rather
        // than an error.
        return api.update(pPatientId = pPatientId, pFamilyHealthConditionHistory = patientFamilyHealthConditionHistoryRequest)
            .flatMapOptional { it.familyHealthConditionHistories }
            .toSingle(ArrayList())
    }
}
