package com.raldafen.services.patient.lifestyle

import com.raldafen.models.api.MdlPatientLifestylePayload
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit interface for a patient's lifestyle resource. Both calls use one path and send or
 * receive the whole payload wrapper, not the bare condition.
 */
interface PatientLifestyleApi {

    /**
     * Gets [MdlPatientLifestylePayload] for a Patient with pPatientId.
     *
     * @param pPatientId The Patient id.
     *
     * @return [MdlPatientLifestylePayload] for a Patient with pPatientId.
     */
    @GET(ENDPOINT)
    fun get(@Path("patient_id") pPatientId: Int): Single<MdlPatientLifestylePayload>

    /**
     * Updates [MdlPatientLifestylePayload] for a Patient with pPatientId.
     *
     * @param pPatientId The Patient id.
     * @param pPatientLifestylePayload The updated [MdlPatientLifestylePayload].
     *
     * @return [MdlPatientLifestylePayload] for a Patient with pPatientId.
     */
    @PUT(ENDPOINT)
    fun update(
            @Path("patient_id") pPatientId: Int,
            @Body pPatientLifestylePayload: MdlPatientLifestylePayload
    ): Single<MdlPatientLifestylePayload>

    companion object {
        // Relative path. {patient_id} is filled from the @Path argument, so patient 42 gives
        // api/v1/patients/42/lifestyle.
        const val ENDPOINT = "api/v1/patients/{patient_id}/lifestyle"
    }
}
