/*
 * Reads the past appointments as an Optional list, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientAppointment

data class MdlPatientAppointmentHistoryResponse(
    @SerializedName("appointments") val appointments: Optional<List<MdlPatientAppointment>> = Optional.absent()
)
