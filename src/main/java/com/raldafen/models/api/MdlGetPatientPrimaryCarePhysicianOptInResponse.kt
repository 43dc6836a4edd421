/*
 * Holds the primary care physician opt-in flag, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
data class MdlGetPatientPrimaryCarePhysicianOptInResponse(
    @SerializedName("opt_in") val optIn: Optional<Boolean> = Optional.absent()
)
