/*
 * Implements the insurance service by passing each call straight to the injected Retrofit API,
 * with no mapping, caching or error handling.
 */
package com.raldafen.services.patient.insurance

import com.raldafen.models.model.MdlDtcInsuranceEligibilityResponse
import com.raldafen.models.model.MdlInsuranceDetails
import com.raldafen.models.model.MdlInsuranceDetailsRequest
import io.reactivex.Single

internal class PatientInsuranceServiceImpl(private val api: PatientInsuranceApi) : PatientInsuranceService
{
    override fun addOrUpdate(pPatientId: Int, pInsuranceDetailsRequest: MdlInsuranceDetailsRequest): Single<MdlDtcInsuranceEligibilityResponse> = api.addOrUpdate(pPatientId, pInsuranceDetailsRequest)

    // The service spells this updateMemberId and the API spells it updateMemberID.
    override fun updateMemberId(pInsuranceDetails: MdlInsuranceDetails): Single<MdlDtcInsuranceEligibilityResponse> = api.updateMemberID(pInsuranceDetails)
}
