package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The patient's user on Validic, once created.
 */
data class MdlValidicUser(
    @SerializedName("validic_user_id") val validicUserId: Optional<String> = Optional.absent()
)
