/*
 * Holds whether to switch to phone and the latest lab reschedule date, kept as a String.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlCustAppointment(
    @SerializedName("switch_to_phone") val switchToPhone: Optional<Boolean> = Optional.absent(),
    @SerializedName("lab_reschedule_max_date") val labRescheduleMaxDate: Optional<String> = Optional.absent()
)
