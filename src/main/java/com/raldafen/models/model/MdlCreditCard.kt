package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A patient's credit card, kept by its hosted PCI token (see HostedPciResponse) rather than its number.
 */
data class MdlCreditCard(
    @SerializedName("token") val token: Optional<String> = Optional.absent(),
    @SerializedName("expiration_month") val expirationMonth: Optional<Int> = Optional.absent(),
    @SerializedName("expiration_year") val expirationYear: Optional<Int> = Optional.absent()
)
