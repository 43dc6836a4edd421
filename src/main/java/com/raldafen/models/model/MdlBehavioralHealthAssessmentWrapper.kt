package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * One behavioral health assessment; its id names it when it is read alone and when results are
 * posted.
 */
data class MdlBehavioralHealthAssessmentWrapper(
    @SerializedName("id") val id: Optional<String> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent(),
    @SerializedName("questions") val questions: Optional<List<String>> = Optional.absent()
)
