/*
 * Reads the FAQ list from "faqs", absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlFaq

data class MdlFaqResponse(
    @SerializedName("faqs") val faqList: Optional<List<MdlFaq>> = Optional.absent()
)
