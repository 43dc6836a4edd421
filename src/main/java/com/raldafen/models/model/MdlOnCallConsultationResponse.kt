package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A reply that can arrive as a success yet report an error, with its message in [errors].
 */
data class MdlOnCallConsultationResponse(
    @SerializedName("is_error") val isError: Boolean = false,
    @SerializedName("errors") val errors: Optional<String> = Optional.absent()
)
