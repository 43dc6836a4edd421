package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * A message a user writes to customer support.
 */
data class MdlCustomerSupportMessage(
    @SerializedName("message") val message: String? = null
)
