package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Whether a promo code holds for the provider type, and the price it gives.
 */
data class MdlPatientPromoCodeEligibility(
    @SerializedName("is_valid") val isValid: Optional<Boolean> = Optional.absent(),
    @SerializedName("price") val price: Optional<Double> = Optional.absent()
)
