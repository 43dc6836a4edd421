/*
 * Adapts the medical condition REST calls to the service interface, moving between the api's
 * request and response wrappers and plain MdlPatientMedicalCondition values. get unwraps two
 * layers, add wraps the condition in a request and unwraps the reply, and delete needs only the
 * condition's id.
 */
package com.raldafen.services.patient.medicalcondition

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlPatientMedicalConditionRequest
import com.raldafen.models.model.MdlPatientMedicalCondition
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class PatientMedicalConditionServiceImpl(
        private val api: PatientMedicalConditionApi
) : PatientMedicalConditionService {

    override fun get(pPatientId: Int): Single<List<MdlPatientMedicalCondition>> {
        // If flatMapOptional yields no container list, toSingle substitutes an empty ArrayList, so
        // get still emits a list. Otherwise each container's own medicalCondition is unwrapped and
        // gathered by toList.
        return api.get(pPatientId)
                .flatMapOptional { it.medicalCondition }
                .toSingle(ArrayList())
                .flatMap { patientMedicalConditionContainers ->
                    Observable.fromIterable(patientMedicalConditionContainers)
                            .flatMapOptional { it.medicalCondition }
                            .toList()
                }
    }

    override fun add(
            pPatientId: Int,
            pPatientMedicalCondition: MdlPatientMedicalCondition
    ): Maybe<MdlPatientMedicalCondition> {
        val patientMedicalConditionRequest = MdlPatientMedicalConditionRequest.builder()
                .patientMedicalCondition(pPatientMedicalCondition)
                .build()

        return api.create(pPatientId, patientMedicalConditionRequest)
                .flatMapOptional { it.patientMedicalCondition }
    }

    override fun delete(
            pPatientId: Int,
            pPatientMedicalCondition: MdlPatientMedicalCondition
    ): Completable {
        // checkNotNull throws IllegalStateException when the condition has no id. This happens
        // when delete is called, before any Completable is returned, and no request is made.
        val medicalConditionId = checkNotNull(pPatientMedicalCondition
                .id
                .orNull())
                .toInt()

        return api.delete(pPatientId, medicalConditionId)
    }
}
