package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A patient's pediatric profile, absent where the patient has none.
 */
data class MdlGetPediatricProfileResponse(
    @SerializedName("pediatric_profile") val pediatricProfile: Optional<MdlPediatricProfile> = Optional.absent()
)
