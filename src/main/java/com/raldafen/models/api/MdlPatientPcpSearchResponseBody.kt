package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
/**
 * One primary care physician found by a free-text search.
 */
data class MdlPatientPcpSearchResponseBody(
    @SerializedName("id") val id: Optional<String> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
