/*
 * Serves patient health data from the HTTP API. Each read issues one GET and takes a slice of the
 * response. Each update issues one POST and reads the result back from its reply. Nothing is
 * cached, so every call makes its own request.
 */
package com.raldafen.services.patient.healthcondition

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlGetHealthConditionResponse
import com.raldafen.models.api.MdlUpdateHealthHistoryRequest
import com.raldafen.models.model.MdlMedicalHistory
import com.raldafen.models.model.MdlPatientHealthCondition
import com.raldafen.models.model.MdlPersonalInfo
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlUpdateMedicalHistoryError

import io.reactivex.Maybe
import io.reactivex.Single

class PatientHealthConditionServiceImpl constructor(
    private val api: PatientHealthConditionApi
) : PatientHealthConditionService {

    /**
     * flatMapOptional turns the Single into a Maybe of the conditions. If that Maybe completes
     * empty, toSingle supplies an empty list, so subscribers get a list instead of a bare
     * completion.
     */
    override fun getHealthConditions(pPatientId: Int): Single<List<MdlPatientHealthCondition>> {
        return api.get(pPatientId)
                .flatMapOptional { response -> response.healthConditions }
                .toSingle(arrayListOf())
    }

    /**
     * Unlike the other reads, this passes the whole response to MdlMedicalHistory rather than a
     * single field.
     */
    override fun getMedicalHistory(pPatientId: Int): Single<MdlMedicalHistory> {
        return api.get(pPatientId)
            .map { response -> MdlMedicalHistory.withHealthConditionResponse(response) }
    }

    override fun getPersonalInfo(pPatientId: Int): Maybe<MdlPersonalInfo> {
        return api.get(pPatientId)
                .flatMapOptional { response -> response.personalInfo }
    }

    override fun updatePersonalInfo(pPatientId: Int, pPersonalInfo: MdlPersonalInfo): Maybe<MdlPersonalInfo> {
        val updateHealthHistoryRequest = MdlUpdateHealthHistoryRequest.withPersonalInfo(pPersonalInfo)
        return updateHealthHistory(pPatientId, updateHealthHistoryRequest)
                .flatMapOptional { response -> response.personalInfo }
    }

    /**
     * The error transformer sits after the map, so failures from the POST and from building the
     * history both pass through it, with MdlUpdateMedicalHistoryError as the target type.
     */
    override fun updateMedicalHistory(pPatientId: Int, pMedicalHistory: MdlMedicalHistory): Single<MdlMedicalHistory> {
        val updateHealthHistoryRequest = MdlUpdateHealthHistoryRequest.withMedicalHistory(pMedicalHistory)
        return updateHealthHistory(pPatientId, updateHealthHistoryRequest)
            .map { response -> MdlMedicalHistory.withHealthConditionResponse(response) }
            .compose(ErrorTransformer.interpretUnprocessableEntityErrorMessage(MdlUpdateMedicalHistoryError::class.java))
    }

    private fun updateHealthHistory(
        pPatientId: Int,
        healthHistoryRequest: MdlUpdateHealthHistoryRequest
    ): Single<MdlGetHealthConditionResponse> {
        return api.updateHealthHistory(pPatientId, healthHistoryRequest)
    }
}
