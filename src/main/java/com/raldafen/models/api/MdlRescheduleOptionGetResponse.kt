/*
 * Says whether the appointment can be rescheduled; absent means the reply gave no answer.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlRescheduleOptionGetResponse(
    @SerializedName("can_reschedule") val canReschedule: Optional<Boolean> = Optional.absent()
)
