/*
 * Describes one family member with a name, photo URL and upcoming appointments, all Optional; the
 * with-methods return copies with one field set and leave the original unchanged.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlFamilyMember(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("first_name") val firstName: Optional<String> = Optional.absent(),
    @SerializedName("last_name") val lastName: Optional<String> = Optional.absent(),
    @SerializedName("photo_url") val photoUrl: Optional<String> = Optional.absent(),
    @SerializedName("upcoming_appointments") val upcomingAppointmentList: Optional<List<MdlPatientUpcomingAppointment>> = Optional.absent()
) {
    /**
     * Optional.of makes the copy's photo URL present even when the original's was absent.
     */
    fun withPhotoUrl(pPhotoUrl: String) = copy(photoUrl = Optional.of(pPhotoUrl))

    /**
     * Replaces the whole list rather than appending; an empty list still gives a present Optional.
     */
    fun withUpcomingAppointmentList(pUpcomingAppointmentList: List<MdlPatientUpcomingAppointment>) =
        copy(upcomingAppointmentList = Optional.of(pUpcomingAppointmentList))
}
