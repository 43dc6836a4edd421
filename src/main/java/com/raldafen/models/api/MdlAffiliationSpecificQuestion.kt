package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
/**
 * An answer the patient's affiliation asks for, sent as "yes" or "no".
 */
data class MdlAffiliationSpecificQuestion(
    @SerializedName("answer") val answer: String? = null
)
