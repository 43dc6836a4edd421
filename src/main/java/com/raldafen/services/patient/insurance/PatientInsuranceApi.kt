/*
 * Declares the Retrofit HTTP calls for a patient's insurance: a POST that adds or updates
 * insurance under a patient id, and a PUT of insurance details. Each call answers with one
 * eligibility response.
 */
package com.raldafen.services.patient.insurance

import com.raldafen.models.model.MdlDtcInsuranceEligibilityResponse
import com.raldafen.models.model.MdlInsuranceDetails
import com.raldafen.models.model.MdlInsuranceDetailsRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PatientInsuranceApi
{
    companion object
    {
        // {id} is filled from the pPatientId path argument of addOrUpdate.
        const val ENDPOINT = "api/v1/patients/{id}/insurances"
        const val DETAIL_ENDPOINT = "api/v1/insurance_detail"
    }

    @POST(ENDPOINT)
    fun addOrUpdate(@Path("id") pPatientId: Int, @Body pInsuranceDetailsRequest: MdlInsuranceDetailsRequest): Single<MdlDtcInsuranceEligibilityResponse>

    @PUT(DETAIL_ENDPOINT)
    fun updateMemberID(@Body pInsuranceDetails: MdlInsuranceDetails): Single<MdlDtcInsuranceEligibilityResponse>
}
