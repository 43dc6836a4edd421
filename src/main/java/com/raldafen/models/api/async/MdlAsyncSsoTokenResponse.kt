/*
 * Holds a single token string from the "token" key, absent when it is not set.
 */
package com.raldafen.models.api.async

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlAsyncSsoTokenResponse(
    @SerializedName("token") val token: Optional<String> = Optional.absent()
)
