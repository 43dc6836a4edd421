package com.raldafen.models.model.apienvironment

import com.google.gson.annotations.SerializedName

/**
 * The client's API credentials, sent along with each sign-in.
 */
data class MdlApiEnvironment(
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("api_secret") val apiSecret: String
)
