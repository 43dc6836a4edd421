/*
 * Holds the after-consultation instructions text, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlGetAfterConsultationInstructionsResponse(
    @SerializedName("instructions") val instructions: Optional<String> = Optional.absent()
)
