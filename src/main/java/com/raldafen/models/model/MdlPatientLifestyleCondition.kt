package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A patient's answers to the lifestyle form, keyed by the id of the [MdlLifestyleQuestion].
 */
data class MdlPatientLifestyleCondition(
    @SerializedName("answers") val answers: Optional<Map<String, String>> = Optional.absent()
)
