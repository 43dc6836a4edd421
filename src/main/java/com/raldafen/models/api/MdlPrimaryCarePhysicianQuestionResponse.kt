/*
 * Holds the list of primary care physician questions for a patient, absent when the reply carries
 * no list under its key.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientPrimaryCarePhysicianQuestion

data class MdlPrimaryCarePhysicianQuestionResponse(
    @SerializedName("primary_care_physician_question_list")
    val primaryCarePhysicianQuestionList: Optional<List<MdlPatientPrimaryCarePhysicianQuestion>> = Optional.absent()
)
