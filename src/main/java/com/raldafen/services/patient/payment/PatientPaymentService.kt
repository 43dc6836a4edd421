/*
 * Describes payment operations for callers in domain terms rather than raw query strings. For
 * example, checkCost takes an on-call flag instead of the server's type value.
 */
package com.raldafen.services.patient.payment

import com.raldafen.models.api.AppliedCouponCodeResponse
import com.raldafen.models.api.MdlPendingBalancePaymentResponse
import com.raldafen.models.api.PatientCouponCodeValidationResponse
import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.model.MdlPaymentCheck
import com.raldafen.models.model.MdlPaymentPendingBalance

import io.reactivex.Single

interface PatientPaymentService {
    /**
     * pIsOnCall replaces the api's string type parameter, and the implementation turns it into the
     * query value.
     */
    fun checkCost(pPatientId: Int,
                  pProviderTypeId: Int,
                  pPromoCode: String?,
                  pState: FwfState?,
                  pIsOnCall: Boolean?,
                  pShouldAuthorizeInsurancePayment: Boolean?,
                  pProviderId: Int?): Single<MdlPaymentCheck>

    fun getValidationForCouponCode(pPatientId: Int, pPromoCode: String, pProviderTypeId: Int)
            : Single<PatientCouponCodeValidationResponse>

    /**
     * Kotlin lets only this declaration carry the null default, so callers of the implementation
     * can still omit pPromoCode.
     */
    fun applyValidCoupons(
        pPatientId: Int,
        pAppointmentRequestId: Int,
        pPromoCode: String? = null
    ): Single<AppliedCouponCodeResponse>

    fun processPendingBalance(pPendingBalance: MdlPaymentPendingBalance): Single<MdlPendingBalancePaymentResponse>
}
