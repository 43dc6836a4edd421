/*
 * Sends the email for password recovery, built directly or through a chained builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

data class MdlForgotPasswordRequest(
    @SerializedName("email") val email: String? = null
) {
    class Builder {
        private var email: String? = null

        fun email(pEmail: String) = apply { email = pEmail }

        /**
         * An unset email is built as null.
         */
        fun build() = MdlForgotPasswordRequest(email)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
