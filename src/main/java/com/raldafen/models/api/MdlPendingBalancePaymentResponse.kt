package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Whether the pending balance was paid, and the balance left.
 */
data class MdlPendingBalancePaymentResponse(
    @SerializedName("is_paid") val isPaid: Optional<Boolean> = Optional.absent(),
    @SerializedName("balance") val balance: Optional<Double> = Optional.absent()
)
