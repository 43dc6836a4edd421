package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The questions of the behavioral history form.
 */
data class MdlBehavioralHistoryQuestion(
    @SerializedName("questions") val questions: Optional<List<String>> = Optional.absent()
)
