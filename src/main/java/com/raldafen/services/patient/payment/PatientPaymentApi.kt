/*
 * Declares the Retrofit endpoints for payments: a cost check, coupon validation, applying coupons
 * while confirming an appointment request, and paying a pending balance, each returning an RxJava
 * Single. PatientPaymentServiceImpl calls these methods and adds the on-call type and, for the
 * cost check only, error interpretation. Paths built from ENDPOINT have no leading slash, so they
 * resolve against the base URL's path. The two coupon paths begin with "/", so Retrofit resolves
 * them from the host root instead.
 */
package com.raldafen.services.patient.payment

import com.raldafen.models.api.AppliedCouponCodeResponse
import com.raldafen.models.api.MdlPendingBalancePaymentResponse
import com.raldafen.models.api.PatientCouponCodeValidationResponse
import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.model.MdlPaymentCheck
import com.raldafen.models.model.MdlPaymentPendingBalance

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientPaymentApi {
    /**
     * The template expands to "api/v2/payments/costs/check". Retrofit drops any nullable query
     * argument passed as null, so unset filters such as promo_code or provider_id never reach the
     * server.
     */
    @GET("$ENDPOINT" + "costs/check")
    fun checkCost(@Query("patient_id") pPatientId: Int,
                           @Query("provider_type_id") pProviderTypeId: Int,
                           @Query("promo_code") pPromoCode: String?,
                           @Query("state_abbrev") pState: FwfState?,
                           @Query("type") pType: String?,
                           @Query("authorize_insurance") pShouldAuthorizeInsurancePayment: Boolean?,
                           @Query("provider_id") pProviderId: Int? ): Single<MdlPaymentCheck>

    /**
     * Unlike the cost check, the promocode query here is non-null, so it is always sent.
     */
    @GET(ENDPOINT_CHECK_CUPONS)
    fun getValidationForCouponCode(@Path("patient_id")
                                   pPatientId: Int,
                                   @Query("promocode")
                                   promoCode: String,
                                   @Query("provider_type_id")
                                   providerTypeId: Int
    ): Single<PatientCouponCodeValidationResponse>

    /**
     * Callers that omit the last argument send "test" as raldafen_not_available_option.
     */
    @POST(ENDPOINT_APPLY_CHECKED_COUPONS)
    fun applyValidCoupons(
        @Path("patient_id")
        pPatientId: Int,
        @Path("appointment_request_id")
        pAppointmentRequestId: Int,
        @Query("promocode")
        pPromoCode: String? = null,
        @Query("raldafen_not_available_option")
        notAvailableOption: String = "test"
    ): Single<AppliedCouponCodeResponse>

    /**
     * Resolves to "api/v2/payments/pending_balances" and carries the whole pending-balance model
     * as the request body.
     */
    @POST("${ENDPOINT}pending_balances")
    fun processPendingBalance(@Body pPendingBalance: MdlPaymentPendingBalance): Single<MdlPendingBalancePaymentResponse>

    companion object {
        const val ENDPOINT = "api/v2/payments/"
        // The "{patient_id}" placeholder is filled from the @Path argument of
        // getValidationForCouponCode.
        const val ENDPOINT_CHECK_CUPONS = "/api/v1/patients/{patient_id}/promotional_codes/verify_promotion_and_return_price"
        const val ENDPOINT_APPLY_CHECKED_COUPONS = "/api/v2/patients/{patient_id}/appointment_requests/{appointment_request_id}/confirm_multiple_and_single_appointment_requests"
    }
}
