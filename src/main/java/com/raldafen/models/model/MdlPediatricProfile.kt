package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A child patient's pediatric profile.
 */
data class MdlPediatricProfile(
    @SerializedName("born_premature") val bornPremature: Optional<Boolean> = Optional.absent(),
    @SerializedName("immunizations_up_to_date") val immunizationsUpToDate: Optional<Boolean> = Optional.absent()
)
