package com.raldafen.models.api.labs.location

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A lab location; the availability and appointment calls name it by [id] and [locationCode].
 */
data class MdlLabLocation(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("location_code") val locationCode: Optional<String> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent(),
    @SerializedName("address") val address: Optional<String> = Optional.absent()
)
