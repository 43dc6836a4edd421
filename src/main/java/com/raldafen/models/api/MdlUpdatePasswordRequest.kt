/*
 * Carries a password change: the current password, the new one and its confirmation, built through
 * the static builder().
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

data class MdlUpdatePasswordRequest(
    @SerializedName("current_password") val currentPassword: String? = null,
    @SerializedName("new_password") val newPassword: String? = null,
    @SerializedName("password_confirmation") val passwordConfirmation: String? = null
) {
    class Builder {
        private var currentPassword: String? = null
        private var newPassword: String? = null
        private var passwordConfirmation: String? = null

        fun currentPassword(pCurrentPassword: String) = apply { currentPassword = pCurrentPassword }

        fun newPassword(pNewPassword: String) = apply { newPassword = pNewPassword }

        fun passwordConfirmation(pPasswordConfirmation: String) = apply { passwordConfirmation = pPasswordConfirmation }

        /**
         * build does not compare the new password with its confirmation or check that any field
         * was set; fields never set stay null.
         */
        fun build() = MdlUpdatePasswordRequest(currentPassword, newPassword, passwordConfirmation)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
