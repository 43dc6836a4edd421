package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * An eligible member: the id a dependent is registered as, and the member's name.
 */
data class MdlEligibleMember(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("first_name") val firstName: Optional<String> = Optional.absent(),
    @SerializedName("last_name") val lastName: Optional<String> = Optional.absent()
)
