package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** The questions the patient is asked about a primary care physician. */
data class MdlPrimaryCarePhysicianQuestionnaire(
    @SerializedName("questions") val questions: Optional<List<MdlPatientPrimaryCarePhysicianQuestion>> = Optional.absent()
)
