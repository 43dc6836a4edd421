package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * Grants the user with [authorizedUserId] access to the patient's account.
 */
data class MdlGrantAuthorizationRequest(
    @SerializedName("authorized_user_id") val authorizedUserId: Int
)
