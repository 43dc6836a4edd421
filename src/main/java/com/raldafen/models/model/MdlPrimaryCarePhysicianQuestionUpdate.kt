package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlPatientPrimaryCarePhysicianQuestionName

/**
 * The patient's answer to one primary care physician question.
 */
data class MdlPrimaryCarePhysicianQuestionUpdate(
    @SerializedName("name") val name: MdlPatientPrimaryCarePhysicianQuestionName? = null,
    @SerializedName("answer") val answer: String? = null
)
