package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
/**
 * The patient's own primary care physician; [id] is absent until the backend has stored it.
 */
data class MdlPatientPrimaryCarePhysician(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("first_name") val firstName: Optional<String> = Optional.absent(),
    @SerializedName("last_name") val lastName: Optional<String> = Optional.absent()
)
