/*
 * Wraps one support message under "support_message", built directly or through a chained builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlCustomerSupportMessage

data class MdlCustomerSupportMessageRequest(
    @SerializedName("support_message") val newCustomerSupportMessage: MdlCustomerSupportMessage? = null
) {
    class Builder {
        private var newCustomerSupportMessage: MdlCustomerSupportMessage? = null

        fun newCustomerSupportMessage(pMessage: MdlCustomerSupportMessage) = apply { newCustomerSupportMessage = pMessage }

        /**
         * If no message was set, the request is built with a null message; a second call replaces
         * the first.
         */
        fun build() = MdlCustomerSupportMessageRequest(newCustomerSupportMessage)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
