package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** A support message as the backend recorded it. */
data class MdlCustomerSupportMessageInfo(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("message") val message: Optional<String> = Optional.absent()
)
