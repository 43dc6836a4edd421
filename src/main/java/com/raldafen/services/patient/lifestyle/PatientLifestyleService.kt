package com.raldafen.services.patient.lifestyle

import com.raldafen.models.model.MdlPatientLifestyleCondition
import io.reactivex.Maybe

/**
 * Works with the bare lifestyle condition rather than the payload. Results are Maybe, so a
 * response without a condition can complete with no value.
 */
interface PatientLifestyleService {

    /**
     * Gets [MdlPatientLifestyleCondition] for a Patient with pPatientId.
     *
     * @param pPatientId The Patient id.
     *
     * @return [MdlPatientLifestyleCondition] for a Patient with pPatientId.
     */
    fun get(pPatientId: Int): Maybe<MdlPatientLifestyleCondition>

    /**
     * Updates [MdlPatientLifestyleCondition] for a Patient with pPatientId.
     *
     * @param pPatientId The Patient id.
     * @param pPatientLifestyleCondition The updated [MdlPatientLifestyleCondition].
     *
     * @return [MdlPatientLifestyleCondition] for a Patient with pPatientId.
     */
    fun update(
            pPatientId: Int,
            pPatientLifestyleCondition: MdlPatientLifestyleCondition
    ): Maybe<MdlPatientLifestyleCondition>
}
