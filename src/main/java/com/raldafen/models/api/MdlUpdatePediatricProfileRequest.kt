/*
 * Wraps a pediatric profile under the pediatric_profile key. Java code builds it through the
 * static builder(); a profile never set stays null in the built request.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPediatricProfile

/**
 * A patient's pediatric profile to save.
 */
data class MdlUpdatePediatricProfileRequest(
    @SerializedName("pediatric_profile") val pediatricProfile: MdlPediatricProfile? = null
) {
    class Builder {
        private var pediatricProfile: MdlPediatricProfile? = null

        fun pediatricProfile(pPediatricProfile: MdlPediatricProfile) = apply { pediatricProfile = pPediatricProfile }

        fun build() = MdlUpdatePediatricProfileRequest(pediatricProfile)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
