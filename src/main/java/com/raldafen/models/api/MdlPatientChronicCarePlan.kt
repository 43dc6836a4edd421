package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A care plan of the patient; the Welldoc URL call names it by [id], and an activity's status
 * update by one of [activityIds].
 */
data class MdlPatientChronicCarePlan(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent(),
    @SerializedName("activity_ids") val activityIds: Optional<List<Int>> = Optional.absent()
)
