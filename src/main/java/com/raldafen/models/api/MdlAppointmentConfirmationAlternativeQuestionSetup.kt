package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The question asked when the provider is not available, and the options a patient may answer.
 */
data class MdlAppointmentConfirmationAlternativeQuestionSetup(
    @SerializedName("question") val question: Optional<String> = Optional.absent(),
    @SerializedName("options") val options: Optional<List<String>> = Optional.absent()
)
