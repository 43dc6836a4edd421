package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A question of the lifestyle form; a patient's answers name it by its id.
 */
data class MdlLifestyleQuestion(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("question") val question: Optional<String> = Optional.absent()
)
