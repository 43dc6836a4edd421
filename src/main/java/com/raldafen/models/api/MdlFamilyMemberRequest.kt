/*
 * Sends a new family member's info and an optional eligible member id, built directly or through a
 * chained builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlNewFamilyMemberInfo

/**
 * Adds a family member; registering a dependent also names the eligible member it is.
 */
data class MdlFamilyMemberRequest(
    @SerializedName("family_member") val newFamilyMemberInfo: MdlNewFamilyMemberInfo? = null,
    @SerializedName("eligible_member_id") val eligibleMemberId: String? = null
) {
    class Builder {
        private var newFamilyMemberInfo: MdlNewFamilyMemberInfo? = null
        /**
         * Needed only when registering a dependent; left null otherwise.
         */
        private var eligibleMemberId: String? = null

        fun newFamilyMemberInfo(pNewFamilyMemberInfo: MdlNewFamilyMemberInfo) = apply { newFamilyMemberInfo = pNewFamilyMemberInfo }

        fun eligibleMemberId(pEligibleMemberId: String) = apply { eligibleMemberId = pEligibleMemberId }

        /**
         * Both values are passed as set, so a field whose setter was never called goes out as null
         * and nothing checks that the info was given.
         */
        fun build() = MdlFamilyMemberRequest(newFamilyMemberInfo, eligibleMemberId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
