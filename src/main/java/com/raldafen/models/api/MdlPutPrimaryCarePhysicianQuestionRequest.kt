package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPrimaryCarePhysicianQuestionUpdate

/**
 * The body that answers a primary care physician question; a null physician id is left out.
 */
data class MdlPutPrimaryCarePhysicianQuestionRequest(
    @SerializedName("primary_care_physician_id") val primaryCarePhysicianId: Int? = null,
    @SerializedName("question") val question: MdlPrimaryCarePhysicianQuestionUpdate? = null
) {
    companion object {
        @JvmStatic
        fun toPutPrimaryCarePhysicianQuestionRequest(
            pQuestionUpdate: MdlPrimaryCarePhysicianQuestionUpdate,
            pPrimaryCarePhysicianId: Int?
        ) = MdlPutPrimaryCarePhysicianQuestionRequest(pPrimaryCarePhysicianId, pQuestionUpdate)
    }
}
