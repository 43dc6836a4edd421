package com.raldafen.services.patient.medicalcondition

import com.raldafen.models.model.MdlPatientMedicalCondition
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Works with bare conditions, not the request and response wrappers. get always yields a list,
 * possibly empty. add may complete with no value. delete needs a condition whose id is set.
 */
interface PatientMedicalConditionService {

    /**
     * Gets all [MdlPatientMedicalCondition] for a Patient with pPatientId.
     *
     * @param pPatientId The Patient id.
     *
     * @return List of [MdlPatientMedicalCondition] for a Patient with pPatientId.
     */
    fun get(pPatientId: Int): Single<List<MdlPatientMedicalCondition>>

    /**
     * Adds a [MdlPatientMedicalCondition] for a Patient with id pPatientId.
     *
     * @param pPatientId The Patient id.
     * @param pPatientMedicalCondition The [MdlPatientMedicalCondition] of the Patient to add.
     *
     * @return A Maybe emitting added [MdlPatientMedicalCondition].
     */
    fun add(
            pPatientId: Int,
            pPatientMedicalCondition: MdlPatientMedicalCondition
    ): Maybe<MdlPatientMedicalCondition>

    /**
     * Deletes a [MdlPatientMedicalCondition] for a Patient with id pPatientId.
     *
     * @param pPatientId The Patient id.
     * @param pPatientMedicalCondition The [MdlPatientMedicalCondition] of the MedicalCondition to delete.
     *
     * @return Completable upon successful delete.
     */
    fun delete(
            pPatientId: Int,
            pPatientMedicalCondition: MdlPatientMedicalCondition
    ): Completable
}
