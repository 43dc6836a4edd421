package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A Sophie session at its current prompt; updateSophieSession answers [promptId] in the session
 * named by [token].
 */
data class MdlSophieSession(
    @SerializedName("token") val token: Optional<String> = Optional.absent(),
    @SerializedName("prompt_id") val promptId: Optional<Int> = Optional.absent(),
    @SerializedName("prompt") val prompt: Optional<String> = Optional.absent()
)
