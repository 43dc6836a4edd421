package com.raldafen.models.api.sessiontracking

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** A started session; [id] is the session id that updateSession takes. */
data class MdlPatientSessionTrackingStartResponse(
    @SerializedName("id") val id: Optional<Int> = Optional.absent()
)
