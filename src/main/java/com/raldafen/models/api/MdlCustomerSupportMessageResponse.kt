/*
 * Reads the stored support message's info from "support_message", absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlCustomerSupportMessageInfo

data class MdlCustomerSupportMessageResponse(
    @SerializedName("support_message") val newCustomerSupportMessageInfo: Optional<MdlCustomerSupportMessageInfo> = Optional.absent()
)
