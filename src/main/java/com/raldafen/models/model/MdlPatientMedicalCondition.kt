package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * One of a patient's medical conditions; its id is absent until the backend has stored it.
 */
data class MdlPatientMedicalCondition(
    @SerializedName("id") val id: Optional<Long> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
