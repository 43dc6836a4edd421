/*
 * Turns an error payload with optional action and error strings into a typed exception. Reading
 * the exception property unwraps both Optionals and passes them to the private enum's lookup. The
 * lookup picks the entry whose constant equals the action, and that entry's factory gets the error
 * text. The companion constants supply the strings the enum entries match against.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlCreditCardException
import com.raldafen.services.exception.model.MdlHealthHistoryException
import com.raldafen.services.exception.model.MdlOnGoingAppointmentException
import com.raldafen.services.exception.model.MdlPendingAppointmentException
import com.raldafen.services.exception.model.MdlPharmacyException

/**
 * Both fields default to Optional.absent() when the constructor gets no argument for them.
 */
data class MdlPatientAppointmentOnCallError(
    @SerializedName("action")
    val action : Optional<String> = Optional.absent(),
    @SerializedName("error")
    val error : Optional<String> = Optional.absent()
) : ErrorTransformer.MappableErrorGroup{

    /**
     * This is a getter, so each read runs the lookup again and builds a new exception; orNull
     * turns an absent value into null.
     */
    override val exception : Exception
        get() =
            ErrorMapping.getException(action.orNull(), error.orNull())

    @Suppress("UncommonCompanionForNestedClass")
    companion object {
        @SuppressWarnings("WeakerAccess")
        private const val CONSULTATION_PENDING_APPOINTMENT ="/"
        @SuppressWarnings("WeakerAccess")
        private const val CONSULTATION_CHECKLIST_1 = "consultation_checklist1"
        @SuppressWarnings("WeakerAccess")
        private const val CONSULTATION_CHECKLIST_2 = "consultation_checklist2"
        @SuppressWarnings("WeakerAccess")
        private const val CONSULTATION_CHECKLIST_4 = "consultation_checklist4"
        @SuppressWarnings("WeakerAccess")
        private const val ON_GOING_APPOINTMENT_ERROR_CODE = "on_going_appointment"
    }

    @Suppress("UncommonCompanionForNestedClass")
    @SuppressWarnings("WeakerAccess")
    private enum class ErrorMapping(
        private val apiErrorString: String,
        private val exceptionFactory: (String?) -> Exception) {
        PENDING_APPOINTMENT(
            CONSULTATION_PENDING_APPOINTMENT, { MdlPendingAppointmentException(it) }),
        HEALTH_HISTORY(
            CONSULTATION_CHECKLIST_1, { MdlHealthHistoryException(it) }),
        PHARMACY(
            CONSULTATION_CHECKLIST_2, { MdlPharmacyException(it) }),
        CREDIT_CARD(
            CONSULTATION_CHECKLIST_4, { MdlCreditCardException(it) }),
        ON_GOING_APPOINTMENT(
            ON_GOING_APPOINTMENT_ERROR_CODE,{ MdlOnGoingAppointmentException(it) });

        companion object {
            // Falls back to a generic runtime exception when no mapping matches the action
            internal fun getException(apiActionString: String?, apiErrorString: String?): Exception {
               // For example, action "consultation_checklist2" with error "x" matches PHARMACY and
               // yields MdlPharmacyException("x"); a null action skips the search through ?.let.
               return  (apiActionString?.let {
                    values().find { apiActionString == it.apiErrorString }?.let {
                        it.exceptionFactory(apiErrorString) }
                })?:MdlRunTimeException(apiErrorString)
            }
        }
    }

}
