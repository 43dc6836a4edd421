package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * An SSO transfer's state; its token polls for the rest until it is completed.
 */
data class MdlSSOTransfer(
    @SerializedName("completed") val isCompleted: Optional<Boolean> = Optional.absent(),
    @SerializedName("token") val token: Optional<String> = Optional.absent(),
    @SerializedName("eligible") val isEligible: Optional<Boolean> = Optional.absent(),
    @SerializedName("reason") val reason: Optional<String> = Optional.absent()
)
