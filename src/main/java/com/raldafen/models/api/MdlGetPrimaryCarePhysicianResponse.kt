/*
 * Reads the primary care physician from "primary_care_physician", absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientPrimaryCarePhysician

data class MdlGetPrimaryCarePhysicianResponse(
    @SerializedName("primary_care_physician")
    val primaryCarePhysician: Optional<MdlPatientPrimaryCarePhysician> = Optional.absent()
)
