package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

data class MdlWelldocUrlResponse(
    @SerializedName("welldoc_url") val welldocUrl: String = ""
)
