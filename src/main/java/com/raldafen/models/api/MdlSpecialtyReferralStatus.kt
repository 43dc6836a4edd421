package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.helpers.YesNoBoolean

/**
 * The patient's stored answer to the specialty follow-up question; absent while unanswered.
 */
data class MdlSpecialtyReferralStatus(
    @SerializedName("answer") val answer: Optional<YesNoBoolean> = Optional.absent()
)
