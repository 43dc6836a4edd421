/*
 * Carries a cancellation reason, null by default.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

data class MdlCancelRequest(
    @SerializedName("reason") val reason: String? = null
)
