package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * One primary care physician read by the [MdlPatientPcp.id] a search found, with the names that
 * [MdlPatientPrimaryCarePhysician] sends.
 */
data class MdlPatientPcpDetail(
    @SerializedName("id") val id: Optional<String> = Optional.absent(),
    @SerializedName("first_name") val firstName: Optional<String> = Optional.absent(),
    @SerializedName("last_name") val lastName: Optional<String> = Optional.absent()
)
