/*
 * One frequently asked question and its answer, both Optional and absent by default.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlFaq(
    @SerializedName("question") val question: Optional<String> = Optional.absent(),
    @SerializedName("answer") val answer: Optional<String> = Optional.absent()
)
