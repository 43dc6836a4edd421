/*
 * The specialty referral answer to send as a YesNoBoolean; withAnswer builds it from the patient's
 * opt-in flag.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.helpers.YesNoBoolean

data class MdlSpecialtyReferralAnswer(
    @SerializedName("answer") val answer: YesNoBoolean? = null
) {
    companion object {
        /**
         * true becomes YES and false becomes NO.
         */
        @JvmStatic
        fun withAnswer(pOptIn: Boolean) = MdlSpecialtyReferralAnswer(if (pOptIn) YesNoBoolean.YES else YesNoBoolean.NO)
    }
}
