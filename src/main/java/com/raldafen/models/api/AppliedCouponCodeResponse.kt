/*
 * Holds whether a coupon code was applied and the resulting price, both Optional and absent by
 * default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class AppliedCouponCodeResponse(
    @SerializedName("is_applied") val isApplied: Optional<Boolean> = Optional.absent(),
    @SerializedName("price") val price: Optional<Double> = Optional.absent()
)
