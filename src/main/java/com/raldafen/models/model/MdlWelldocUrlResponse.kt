package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * No default: where the answer has no URL, Gson leaves [welldocUrl] null, and getWelldocAppUrl
 * fails.
 */
data class MdlWelldocUrlResponse(
    @SerializedName("welldoc_url") val welldocUrl: String
)
