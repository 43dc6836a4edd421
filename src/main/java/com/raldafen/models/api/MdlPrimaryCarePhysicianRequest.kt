package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientPrimaryCarePhysician

/**
 * The body that adds or updates the patient's primary care physician; an update's reply has the
 * same shape.
 */
data class MdlPrimaryCarePhysicianRequest(
    @SerializedName("primary_care_physician")
    val primaryCarePhysician: Optional<MdlPatientPrimaryCarePhysician> = Optional.absent()
) {
    class Builder {
        private var primaryCarePhysician: Optional<MdlPatientPrimaryCarePhysician> = Optional.absent()

        fun primaryCarePhysician(pPrimaryCarePhysician: MdlPatientPrimaryCarePhysician) =
            apply { primaryCarePhysician = Optional.of(pPrimaryCarePhysician) }

        fun build() = MdlPrimaryCarePhysicianRequest(primaryCarePhysician)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
