package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlLifestyleQuestion

/**
 * The questions of the lifestyle form.
 */
data class MdlGetLifestyleQuestionsResponse(
    @SerializedName("lifestyle_questions") val lifestyleQuestions: Optional<List<MdlLifestyleQuestion>> = Optional.absent()
)
