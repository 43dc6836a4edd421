package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** A token the backend issues: the API session of getApiToken, or an appointment's video token. */
data class MdlApiSession(
    @SerializedName("token") val token: Optional<String> = Optional.absent()
)
