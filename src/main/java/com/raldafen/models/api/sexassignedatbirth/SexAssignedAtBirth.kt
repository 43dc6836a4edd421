package com.raldafen.models.api.sexassignedatbirth

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * One choice of sex assigned at birth; its [id] is what updateSexAssignedAtBirth sends.
 */
data class SexAssignedAtBirth(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
