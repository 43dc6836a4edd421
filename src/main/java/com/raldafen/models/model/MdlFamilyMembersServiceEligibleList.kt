package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The family members eligible for a service (a physician type).
 */
data class MdlFamilyMembersServiceEligibleList(
    @SerializedName("family_members") val familyMembers: Optional<List<MdlFamilyMember>> = Optional.absent()
)
