package com.raldafen.models.api.sexassignedatbirth

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The choices of sex assigned at birth.
 */
data class SexesAssignedAtBirthResponse(
    @SerializedName("sexes_assigned_at_birth") val sexesAssignedAtBirth: Optional<List<SexAssignedAtBirth>> = Optional.absent()
)
