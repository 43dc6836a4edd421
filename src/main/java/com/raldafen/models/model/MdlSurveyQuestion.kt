/*
 * A survey question's answer options, absent when the backend sends none.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlSurveyQuestion(
    @SerializedName("options") val options: Optional<List<String>> = Optional.absent()
)
