/*
 * The patient's opt-in answer to send as opt_in, false unless set.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
data class MdlPatientPrimaryCarePhysicianOptInUpdate(
    @SerializedName("opt_in") val optIn: Boolean = false
)
