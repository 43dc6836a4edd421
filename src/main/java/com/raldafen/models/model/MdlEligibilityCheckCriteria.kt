package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * Who to check, and against which affiliation. [birthDate] is "yyyy-MM-dd".
 */
data class MdlEligibilityCheckCriteria(
    @SerializedName("affiliation_id") val affiliationId: Int? = null,
    @SerializedName("member_id") val memberId: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("birth_date") val birthDate: String? = null
)
