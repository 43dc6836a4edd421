/*
 * Callers use this abstraction instead of the Retrofit interface, and each method returns a Single
 * that emits one eligibility response or an error.
 */
package com.raldafen.services.patient.insurance

import com.raldafen.models.model.MdlDtcInsuranceEligibilityResponse
import com.raldafen.models.model.MdlInsuranceDetails
import com.raldafen.models.model.MdlInsuranceDetailsRequest
import io.reactivex.Single

interface PatientInsuranceService
{
    fun addOrUpdate(pPatientId: Int, pInsuranceDetailsRequest: MdlInsuranceDetailsRequest): Single<MdlDtcInsuranceEligibilityResponse>

    fun updateMemberId(pInsuranceDetails: MdlInsuranceDetails): Single<MdlDtcInsuranceEligibilityResponse>
}
