package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The cost of a visit, and what it would cost without the promo code.
 */
data class MdlPaymentCheck(
    @SerializedName("cost") val cost: Optional<Double> = Optional.absent(),
    @SerializedName("cost_with_no_promocode") val costWithNoPromoCode: Optional<Double> = Optional.absent()
)
