package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlPatientUpcomingAppointment(
    @SerializedName("appointment_provider") val appointmentProvider: Optional<MdlProvider> = Optional.absent(),
    @SerializedName("is_in_waiting_room") val isInWaitingRoom: Optional<Boolean> = Optional.absent()
) {
    /**
     * Sets the photo URL of the appointment's provider; an appointment without one is kept as it is.
     */
    fun withAppointmentProviderPhotoUrl(pPhotoUrl: String) =
        if (appointmentProvider.isPresent) copy(appointmentProvider = Optional.of(appointmentProvider.get().withPhotoUrl(pPhotoUrl))) else this
}
