/*
 * Wraps the single sign-on details under the sso_detail key, built through the static builder(); a
 * detail never set stays null in the request.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlSSODetail

data class MdlSSOTransferRequest(
    @SerializedName("sso_detail") val ssoDetail: MdlSSODetail? = null
) {
    class Builder {
        private var ssoDetail: MdlSSODetail? = null

        fun ssoDetail(pSsoDetail: MdlSSODetail) = apply { ssoDetail = pSsoDetail }

        fun build() = MdlSSOTransferRequest(ssoDetail)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
