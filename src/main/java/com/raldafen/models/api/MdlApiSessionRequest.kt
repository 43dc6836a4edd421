package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * The client's API credentials, exchanged for an API session.
 */
data class MdlApiSessionRequest(
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("api_secret") val apiSecret: String
)
