/*
 * Wraps the family member that the backend answers with, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlFamilyMember

data class MdlFamilyMemberResponse(
    @SerializedName("family_member") val familyMember: Optional<MdlFamilyMember> = Optional.absent()
)
