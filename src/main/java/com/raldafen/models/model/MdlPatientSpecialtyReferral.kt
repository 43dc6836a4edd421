package com.raldafen.models.model

import com.google.common.base.Optional
import com.raldafen.models.api.MdlSpecialtyReferralStatus
import com.raldafen.models.enumz.helpers.YesNoBoolean

/**
 * Whether the patient opted in to specialty referral follow-up; absent while unanswered.
 */
data class MdlPatientSpecialtyReferral(val optedIn: Optional<Boolean> = Optional.absent()) {
    companion object {
        @JvmStatic
        fun withSpecialtyReferralStatus(pStatus: MdlSpecialtyReferralStatus) =
            MdlPatientSpecialtyReferral(pStatus.answer.transform { it == YesNoBoolean.YES })
    }
}
