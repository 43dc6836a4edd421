/*
 * Holds the physicians found by a search, each a MdlPatientPcpSearchResponseBody with an id and a
 * name.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
data class MdlPatientPcpSearchResponse(
    @SerializedName("pcp_search_response_body")
    val pcpSearchResponseBody: Optional<List<MdlPatientPcpSearchResponseBody>> = Optional.absent()
)
