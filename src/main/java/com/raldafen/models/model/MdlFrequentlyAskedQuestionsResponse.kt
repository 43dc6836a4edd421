/*
 * Wraps the frequently_asked_questions list of question-and-answer pairs, absent by default.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlFrequentlyAskedQuestionsResponse(
    @SerializedName("frequently_asked_questions") val frequentlyAskedQuestions: Optional<List<MdlFaq>> = Optional.absent()
)
