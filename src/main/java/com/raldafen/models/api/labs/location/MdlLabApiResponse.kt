/*
 * Wraps the lab locations under "locations"; the list is absent, not empty, when it is not set.
 */
package com.raldafen.models.api.labs.location

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlLabApiResponse(
    @SerializedName("locations") val locations: Optional<List<MdlLabLocation>> = Optional.absent()
)
