package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientBehavioralHistory

/**
 * A patient's behavioral history, null where the answer carries none.
 */
data class MdlPatientBehavioralHistoryResponse(
    @SerializedName("behavioral_history") val behavioralHistory: MdlPatientBehavioralHistory? = null
)
