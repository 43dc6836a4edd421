package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlPatientChronicCarePlanActivityStatus

/**
 * The new status of a care plan activity.
 */
data class MdlPatientCarePlanCcmUpdateStatusBody(
    @SerializedName("status") val status: MdlPatientChronicCarePlanActivityStatus
)
