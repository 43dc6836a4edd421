package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A chief complaint that a search found.
 */
data class MdlPatientChiefComplaint(
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
