package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * Asks for the referral authorization of a visit, with a provider type, before it is booked.
 */
data class ReferralAuthorizationRequest(
    @SerializedName("provider_type_id") val providerTypeId: Int? = null,
    @SerializedName("schedule_session_id") val scheduleSessionId: Int? = null
)
