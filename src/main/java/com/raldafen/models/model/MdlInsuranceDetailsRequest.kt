package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * The patient's insurance to add or update: the payer and the member id.
 */
data class MdlInsuranceDetailsRequest(
    @SerializedName("insurance_payer_id") val insurancePayerId: Int,
    @SerializedName("member_id") val memberId: String
)
