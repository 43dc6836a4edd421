package com.raldafen.models.api.sessiontracking

import com.google.gson.annotations.SerializedName

/** The body that updates a tracked session: the step the patient reached and what they did there. */
data class MdlPatientSessionTrackingRequest(
    @SerializedName("step_key") val stepKey: String? = null,
    @SerializedName("interaction") val interaction: String? = null
)
