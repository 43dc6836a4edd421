package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A two-factor code sent to the patient: [id] is the code id that resend and verify take.
 */
data class MdlTwoFactorAuthRequestCodeResponse(
    @SerializedName("id") val id: Optional<Int> = Optional.absent()
)
