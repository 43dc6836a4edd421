package com.raldafen.models.model

import com.google.common.base.Optional
import com.raldafen.models.api.MdlGetPatientPrimaryCarePhysicianOptInResponse

/**
 * Whether the patient agreed to share care with a primary care physician; absent while unanswered.
 */
data class MdlPatientPrimaryCarePhysicianOptIn(val optIn: Optional<Boolean> = Optional.absent()) {
    companion object {
        @JvmStatic
        fun withPatientPrimaryCarePhysicianOptInResponse(pResponse: MdlGetPatientPrimaryCarePhysicianOptInResponse) =
            MdlPatientPrimaryCarePhysicianOptIn(pResponse.optIn)
    }
}
