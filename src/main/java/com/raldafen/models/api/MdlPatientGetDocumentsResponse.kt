package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientDocument

/**
 * A page of a patient's documents.
 */
data class MdlPatientGetDocumentsResponse(
    @SerializedName("documents") val documents: Optional<List<MdlPatientDocument>> = Optional.absent()
)
