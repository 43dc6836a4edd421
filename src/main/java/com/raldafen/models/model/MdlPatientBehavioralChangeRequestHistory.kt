package com.raldafen.models.model

/**
 * A patient's behavioral history in the shape that a save sends.
 */
class MdlPatientBehavioralChangeRequestHistory {
    companion object {
        /**
         * The change request for [pHistory]; neither record has fields that the code reads yet.
         */
        @JvmStatic
        fun from(@Suppress("UNUSED_PARAMETER") pHistory: MdlPatientBehavioralHistory) =
            MdlPatientBehavioralChangeRequestHistory()
    }
}
