/*
 * Describes an appointment by its id, provider id, provider name and provider photo URL; only the
 * photo URL has a copy-based setter.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A past appointment of the patient's.
 */
data class MdlPatientAppointment(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("provider_id") val providerId: Optional<Int> = Optional.absent(),
    @SerializedName("provider_photo_url") val providerPhotoUrl: Optional<String> = Optional.absent(),
    @SerializedName("provider_name") val providerName: Optional<String> = Optional.absent()
) {
    /**
     * Returns a copy with the photo URL present; the original appointment is unchanged, so the
     * result must be kept.
     */
    fun withProviderPhotoUrl(pPhotoUrl: String) = copy(providerPhotoUrl = Optional.of(pPhotoUrl))
}
