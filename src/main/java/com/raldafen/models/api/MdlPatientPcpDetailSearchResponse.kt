/*
 * Holds the primary care physician detail that a search returned, absent when the reply lacks it.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientPcpDetail

data class MdlPatientPcpDetailSearchResponse(
    @SerializedName("patient_pcp_detail") val patientPcpDetail: Optional<MdlPatientPcpDetail> = Optional.absent()
)
