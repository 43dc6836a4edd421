package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * A family member to add to a patient's account. [birthDate] is "yyyy-MM-dd"; [dependantTypeId]
 * is the id of one of the dependant types.
 */
data class MdlNewFamilyMemberInfo(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("birth_date") val birthDate: String? = null,
    @SerializedName("dependant_type_id") val dependantTypeId: String? = null
)
