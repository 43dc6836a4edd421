/*
 * Holds the "is_authorized" answer; an absent value is a separate case from false, so callers must
 * handle both.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class ReferralAuthorizationResponse(
    @SerializedName("is_authorized") val isAuthorized: Optional<Boolean> = Optional.absent()
)
