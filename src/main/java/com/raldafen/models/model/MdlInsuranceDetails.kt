package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * An insurance record and its member id; the record's id travels in the body, as its endpoint
 * has no path parameter.
 */
data class MdlInsuranceDetails(
    @SerializedName("id") val id: Int,
    @SerializedName("member_id") val memberId: String
)
