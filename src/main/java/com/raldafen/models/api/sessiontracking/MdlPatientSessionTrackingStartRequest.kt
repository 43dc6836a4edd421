package com.raldafen.models.api.sessiontracking

import com.google.gson.annotations.SerializedName

/** The body that starts tracking a patient's scheduling session: the kind of appointment being scheduled. */
data class MdlPatientSessionTrackingStartRequest(
    @SerializedName("appointment_type") val appointmentType: String? = null
)
