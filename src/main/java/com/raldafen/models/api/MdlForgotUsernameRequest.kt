/*
 * Sends the email for username recovery, built directly or through a chained builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

data class MdlForgotUsernameRequest(
    @SerializedName("email") val email: String? = null
) {
    class Builder {
        private var email: String? = null

        fun email(pEmail: String) = apply { email = pEmail }

        /**
         * An unset email is built as null.
         */
        fun build() = MdlForgotUsernameRequest(email)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
