/*
 * Holds the patient's recent visit reasons as plain strings, absent when the reply omits them.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlRecentVisitReasonResponse(
    @SerializedName("visit_reasons") val visitReasons: Optional<List<String>> = Optional.absent()
)
