/*
 * Wraps the confirmation preload in an Optional that is absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlConfirmationPreload

data class MdlAppointmentConfirmationPreloadResponse(
    @SerializedName("confirmation_preload") val confirmationPreload: Optional<MdlConfirmationPreload> = Optional.absent()
)
