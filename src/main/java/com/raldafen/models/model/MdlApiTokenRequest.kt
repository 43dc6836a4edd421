package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * The client's API credentials, exchanged for an API token.
 */
data class MdlApiTokenRequest(
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("api_secret") val apiSecret: String
)
