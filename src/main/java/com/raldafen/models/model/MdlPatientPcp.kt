package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.api.MdlPatientPcpSearchResponseBody

/**
 * A primary care physician; [id] is the one the PCP detail lookup takes.
 */
data class MdlPatientPcp(
    @SerializedName("id") val id: Optional<String> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
) {
    companion object {
        @JvmStatic
        fun fromResponseBody(pBody: MdlPatientPcpSearchResponseBody) = MdlPatientPcp(pBody.id, pBody.name)
    }
}
