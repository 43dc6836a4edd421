package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlPatientPrimaryCarePhysicianQuestionName

/**
 * A primary care physician question and the patient's answer; [name] is the one that
 * [MdlPrimaryCarePhysicianQuestionUpdate] answers.
 */
data class MdlPatientPrimaryCarePhysicianQuestion(
    @SerializedName("name") val name: Optional<MdlPatientPrimaryCarePhysicianQuestionName> = Optional.absent(),
    @SerializedName("question") val question: Optional<String> = Optional.absent(),
    @SerializedName("answer") val answer: Optional<String> = Optional.absent()
)
