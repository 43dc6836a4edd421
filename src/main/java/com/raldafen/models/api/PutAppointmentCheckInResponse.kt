/*
 * Reports, under "is_checked_in", whether the appointment is checked in; the value is absent when
 * it is not set.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class PutAppointmentCheckInResponse(
    @SerializedName("is_checked_in") val isCheckedIn: Optional<Boolean> = Optional.absent()
)
