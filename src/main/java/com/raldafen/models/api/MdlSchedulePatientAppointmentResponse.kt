/*
 * Holds the outcome of scheduling an appointment, absent when the reply gives no result.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlSchedulePatientAppointmentResponse(
    @SerializedName("schedule_result") val scheduleResult: Optional<MdlAppointmentScheduleResult> = Optional.absent()
)
