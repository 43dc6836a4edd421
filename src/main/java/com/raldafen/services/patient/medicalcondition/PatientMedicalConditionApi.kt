package com.raldafen.services.patient.medicalcondition

import com.raldafen.models.api.MdlPatientMedicalConditionRequest
import com.raldafen.models.api.MdlPatientMedicalConditionResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface for a patient's medical conditions. get returns a response wrapper of
 * containers, and create answers with the request type, which carries the created condition.
 */
interface PatientMedicalConditionApi {

    /**
     * Gets all [MdlPatientMedicalCondition] for a Patient with pPatientId.
     *
     * @param pPatientId The Patient id.
     *
     * @return [MdlPatientMedicalConditionResponse] for a Patient with pPatientId.
     */
    @GET(ENDPOINT)
    fun get(@Path("patient_id") pPatientId: Int): Single<MdlPatientMedicalConditionResponse>

    /**
     * Adds a [MdlPatientMedicalCondition] for a Patient with id pPatientId.
     *
     * @param pPatientId The Patient id.
     * @param pPatientMedicalConditionRequest The [MdlPatientMedicalCondition] model of the Patient.
     *
     * @return A Single of [MdlPatientMedicalConditionRequest].
     */
    @POST(ENDPOINT)
    fun create(
            @Path("patient_id") pPatientId: Int,
            @Body pPatientMedicalConditionRequest: MdlPatientMedicalConditionRequest
    ): Single<MdlPatientMedicalConditionRequest>

    /**
     * Deletes a [MdlPatientMedicalCondition] for a Patient with id pPatientId.
     *
     * @param pPatientId The Patient id.
     * @param pMedicalConditionId The id of the MedicalCondition to delete.
     *
     * @return Completable upon successful delete.
     */
    @DELETE("$ENDPOINT/{medical_condition_id}")
    fun delete(
            @Path("patient_id") pPatientId: Int,
            @Path("medical_condition_id") pMedicalConditionId: Int
    ): Completable

    companion object {
        /**
         * Base path shared by all calls. delete appends /{medical_condition_id}, so patient 42 and
         * condition 7 give api/v1/patients/42/medical_conditions/7.
         */
        const val ENDPOINT = "api/v1/patients/{patient_id}/medical_conditions"
    }
}
