package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
/**
 * The body that says whether consultation summaries go to the patient's external physician.
 */
data class MdlSendConsultationSummaryToExternalPcp(
    @SerializedName("affiliation_specific_question")
    val affiliationSpecificQuestion: MdlAffiliationSpecificQuestion? = null
)
