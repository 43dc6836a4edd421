package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The result of an eligibility check; while it is not completed, its token polls for the rest.
 */
data class MdlEligibilityCheckResult(
    @SerializedName("token") private val token: Optional<String> = Optional.absent(),
    @SerializedName("completed") private val completed: Optional<Boolean> = Optional.absent()
) {
    fun getToken(): Optional<String> = token

    fun isCompleted(): Optional<Boolean> = completed
}
