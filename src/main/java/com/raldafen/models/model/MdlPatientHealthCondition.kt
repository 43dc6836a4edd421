package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * One of a patient's health conditions.
 */
data class MdlPatientHealthCondition(
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
