package com.raldafen.models.api.appointments

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The reasons a patient may give for cancelling an appointment (the reason the cancel call sends).
 */
data class MdlCancelAppointmentReasonsResponse(
    @SerializedName("cancel_reasons") val cancelReasons: Optional<List<String>> = Optional.absent()
)
