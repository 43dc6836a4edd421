package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The API token issued for the client's credentials.
 */
data class MdlApiTokenResponse(
    @SerializedName("token") val token: Optional<String> = Optional.absent()
)
