package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * An external referral program (an external_cust_appointments record); [id] is the referral id the
 * read and update calls take, [scheduledDate] the date an update sets.
 */
data class MdlExternalReferral(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent(),
    @SerializedName("status") val status: Optional<String> = Optional.absent(),
    @SerializedName("scheduled_date") val scheduledDate: Optional<String> = Optional.absent()
)
