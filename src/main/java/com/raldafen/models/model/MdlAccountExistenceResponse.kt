package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Whether an account exists for the username or email.
 */
data class MdlAccountExistenceResponse(
    @SerializedName("exists") val exists: Optional<Boolean> = Optional.absent()
)
