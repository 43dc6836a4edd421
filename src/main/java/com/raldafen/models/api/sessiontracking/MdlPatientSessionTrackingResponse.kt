package com.raldafen.models.api.sessiontracking

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** A tracked session after an update, at the step it records. */
data class MdlPatientSessionTrackingResponse(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("step_key") val stepKey: Optional<String> = Optional.absent()
)
