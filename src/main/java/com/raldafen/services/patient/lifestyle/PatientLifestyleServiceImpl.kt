/*
 * Adapts the lifestyle REST calls to the service interface. Each method calls the injected api,
 * then flatMapOptional takes patientLifestyleCondition from the returned payload, so callers get a
 * Maybe of the condition rather than the payload.
 */
package com.raldafen.services.patient.lifestyle

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlPatientLifestylePayload
import com.raldafen.models.model.MdlPatientLifestyleCondition
import io.reactivex.Maybe

class PatientLifestyleServiceImpl(private val api: PatientLifestyleApi) : PatientLifestyleService {

    override fun get(pPatientId: Int): Maybe<MdlPatientLifestyleCondition> {
        return api
                .get(pPatientId)
                .flatMapOptional { it.patientLifestyleCondition }
    }

    override fun update(pPatientId: Int,
                        pPatientLifestyleCondition: MdlPatientLifestyleCondition): Maybe<MdlPatientLifestyleCondition> {
        // The condition is sent inside a payload built with only that field set, and the PUT reply
        // is unwrapped the same way as in get.
        val patientLifestylePayload = MdlPatientLifestylePayload.builder()
                .patientLifestyleCondition(pPatientLifestyleCondition)
                .build()

        return api
                .update(pPatientId, patientLifestylePayload)
                .flatMapOptional { it.patientLifestyleCondition }
    }
}
