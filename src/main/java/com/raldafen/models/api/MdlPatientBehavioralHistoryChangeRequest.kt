/*
 * Wraps a behavioral history under "behavioral_history", built directly or through a chained
 * builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientBehavioralChangeRequestHistory

/**
 * A patient's behavioral history to save.
 */
data class MdlPatientBehavioralHistoryChangeRequest(
    @SerializedName("behavioral_history") val behavioralHistory: MdlPatientBehavioralChangeRequestHistory? = null
) {
    class Builder {
        private var behavioralHistory: MdlPatientBehavioralChangeRequestHistory? = null

        /**
         * Calling this again replaces the history set before.
         */
        fun behavioralHistory(pBehavioralHistory: MdlPatientBehavioralChangeRequestHistory) = apply { behavioralHistory = pBehavioralHistory }

        /**
         * If no history was set, the request is built with a null history.
         */
        fun build() = MdlPatientBehavioralHistoryChangeRequest(behavioralHistory)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
