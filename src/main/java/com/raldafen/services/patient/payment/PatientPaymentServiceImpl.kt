/*
 * Adapts PatientPaymentService calls onto the Retrofit PatientPaymentApi. checkCost converts the
 * on-call flag into the query type and wraps its Single with ErrorTransformer for conflict errors.
 * The other three methods return the api's Single directly, with no error interpretation.
 */
package com.raldafen.services.patient.payment

import com.raldafen.models.api.AppliedCouponCodeResponse
import com.raldafen.models.api.MdlPendingBalancePaymentResponse
import com.raldafen.models.api.PatientCouponCodeValidationResponse
import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.model.MdlPaymentCheck
import com.raldafen.models.model.MdlPaymentPendingBalance
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlPatientPaymentError

import io.reactivex.Single

class PatientPaymentServiceImpl(private val api: PatientPaymentApi) : PatientPaymentService {
    override fun checkCost(pPatientId: Int,
                           pProviderTypeId: Int,
                           pPromoCode: String?,
                           pState: FwfState?, pIsOnCall: Boolean?,
                           pShouldAuthorizeInsurancePayment: Boolean?,
                           pProviderId: Int?): Single<MdlPaymentCheck> {
        // Only a true pIsOnCall sends type="oncall". Both null and false produce null, which
        // Retrofit leaves out of the query.
        val single = api.checkCost(pPatientId,
                pProviderTypeId,
                pPromoCode,
                pState,
                if (pIsOnCall != null && pIsOnCall) NEXT_TYPE_ON_CALL else null,
                pShouldAuthorizeInsurancePayment,
                pProviderId)
        // The transformer is parameterised with MdlPatientPaymentError, so conflict responses from
        // the cost check are read as that error type.
        return single.compose(ErrorTransformer.interpretConflictErrorMessage(MdlPatientPaymentError::class.java))
    }

    /**
     * Delegates unchanged, so callers receive the api's errors without interpretation.
     */
    override fun getValidationForCouponCode(pPatientId: Int, pPromoCode: String, pProviderTypeId: Int) =
            api.getValidationForCouponCode(pPatientId, pPromoCode, pProviderTypeId)

    /**
     * The default for pPromoCode comes from the interface. The api's own default for
     * raldafen_not_available_option is sent as well.
     */
    override fun applyValidCoupons(pPatientId: Int, pAppointmentRequestId: Int, pPromoCode: String?) =
            api.applyValidCoupons(pPatientId, pAppointmentRequestId, pPromoCode)

    /**
     * Plain delegation; the response Single is returned as the api produces it.
     */
    override fun processPendingBalance(pPendingBalance: MdlPaymentPendingBalance): Single<MdlPendingBalancePaymentResponse> {
        return api.processPendingBalance(pPendingBalance)
    }

    companion object {
        private const val NEXT_TYPE_ON_CALL = "oncall"
    }
}
