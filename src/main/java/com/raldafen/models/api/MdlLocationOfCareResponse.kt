/*
 * Holds the location of care as text, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlLocationOfCareResponse(
    @SerializedName("location") val location: Optional<String> = Optional.absent()
)
