/*
 * Holds the single sign-on transfer that the backend returns, absent when the reply carries none.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlSSOTransfer

data class MdlSSOTransferResponse(
    @SerializedName("sso_transfer") val ssoTransfer: Optional<MdlSSOTransfer> = Optional.absent()
)
