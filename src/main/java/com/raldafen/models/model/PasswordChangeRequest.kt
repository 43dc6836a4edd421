/*
 * Request body holding the new password, serialized under the key password.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

data class PasswordChangeRequest(
    @SerializedName("password") val password: String
)
