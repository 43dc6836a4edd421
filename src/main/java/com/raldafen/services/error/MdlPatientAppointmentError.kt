/*
 * Turns an appointment API error body, an optional list of messages read through Gson, into a
 * typed exception. The exception getter reads only the first message and passes it to the private
 * ErrorMapping enum. ErrorMapping matches that message against known phrases by substring and
 * builds the mapped exception from the full message. Text that matches nothing, or is missing,
 * falls back to MdlRunTimeException, and an absent list gets its own exception. withErrorMessage
 * wraps a single message so callers can reuse the same mapping.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.Mdl24HoursRuleAppointmentException
import com.raldafen.services.exception.model.MdlAppointmentAlreadyInProgressException
import com.raldafen.services.exception.model.MdlAppointmentPatientConsentException
import com.raldafen.services.exception.model.MdlCreditCardException
import com.raldafen.services.exception.model.MdlCreditCardGatewayTimeoutException
import com.raldafen.services.exception.model.MdlEmptyConflictAppointmentException
import com.raldafen.services.exception.model.MdlOnGoingAppointmentException
import com.raldafen.services.exception.model.MdlProviderAlreadyTakenException
import com.raldafen.services.exception.model.MdlRescheduleException
import com.raldafen.services.exception.model.MdlTheCreditCardHasExpired

/**
 * With the default of absent, an instance built without messages is reported through the
 * empty-conflict branch of the getter.
 */
data class MdlPatientAppointmentError(
    @SerializedName("errors")
    val errors: Optional<List<String>> = Optional.absent()
) : ErrorTransformer.MappableErrorGroup {

    /**
     * This is a custom getter, so every read builds a new exception instance.
     */
    override val exception: Exception
        get() =
        when {
            // A present but empty list skips this branch: firstOrNull yields null, and
            // getException(null) returns MdlRunTimeException(null).
            !errors.isPresent -> MdlEmptyConflictAppointmentException("You have to wait for the payment gateway to unlock your card")
            else -> ErrorMapping.getException(errors.orNull()?.firstOrNull())
        }

    companion object {
        /**
         * These phrases are found with a case-sensitive contains. Any change in wording, case or
         * punctuation makes the message fall through to MdlRunTimeException.
         */
        private const val RULE_24_HOUR_SCHEDULE_ERROR_MESSAGE = "you have had a visit within the last 24 hours"
        private const val RULE_24_HOURS_ON_CALL_ERROR_MESSAGE = "Customer has upcoming appointment within next 24 hours"
        private const val PROVIDER_TAKEN_ERROR_MESSAGE_1 = "This Doctor already has an appointment scheduled at this time"
        private const val PROVIDER_TAKEN_ERROR_MESSAGE_2 = "Provider already has an appointment scheduled at this time"
        private const val APPOINTMENT_ALREADY_IN_PROGRESS_ERROR_MESSAGE = "Appointment is already in progress"
        private const val TRANSACTION_DECLINED_DUE_DUPLICATED_TRANSACTION_ERROR_MESSAGE = "The transaction has been declined, please check your payment details. A duplicate transaction has been submitted"
        private const val ON_GOING_APPOINTMENT_ERROR_MESSAGE_1 = "This customer already has an on going appointment"
        private const val ON_GOING_APPOINTMENT_ERROR_MESSAGE_2 = "This customer already has an ongoing appointment"
        private const val THE_CREDIT_CARD_HAS_EXPIRED_MESSAGE = "The transaction has been declined, please check your payment details. The credit card has expired."
        private const val PATIENT_HAS_NO_CARD_ON_FILE_MESSAGE = "Patient has no card on file"
        private const val PATIENT_CONSENT_ERROR_MESSAGE = "Cannot create an appointment unless there is patient consent."
        private const val RESCHEDULE_NOT_AVAILABLE_ERROR_MESSAGE = "The selected Re-Schedule time is not available"

        @JvmStatic
        fun withErrorMessage(errorMessage: String): MdlPatientAppointmentError {
            // Wraps the text in a one-element list, so the mapping sees exactly this message as
            // the first error.
            return MdlPatientAppointmentError(Optional.of(listOf(errorMessage)))
        }
    }

    /**
     * Each entry pairs a phrase with a factory. The factory receives the whole API message, not
     * the phrase. Entries ending in _1 and _2 let two wordings map to one exception type.
     */
    private enum class ErrorMapping(
        private val apiErrorString: String,
        private val exceptionFactory: (String) -> Exception
    ) {
        APPOINTMENT_24_HOURS_RULE_SCHEDULE(RULE_24_HOUR_SCHEDULE_ERROR_MESSAGE, {
            Mdl24HoursRuleAppointmentException(
                it
            )
        }),
        APPOINTMENT_24_HOURS_RULE_ON_CALL(RULE_24_HOURS_ON_CALL_ERROR_MESSAGE, { Mdl24HoursRuleAppointmentException(it) }),
        APPOINTMENT_PROVIDER_NOT_AVAILABLE_1(PROVIDER_TAKEN_ERROR_MESSAGE_1, { MdlProviderAlreadyTakenException(it) }),
        APPOINTMENT_PROVIDER_NOT_AVAILABLE_2(PROVIDER_TAKEN_ERROR_MESSAGE_2, { MdlProviderAlreadyTakenException(it) }),
        APPOINTMENT_ALREADY_IN_PROGRESS(APPOINTMENT_ALREADY_IN_PROGRESS_ERROR_MESSAGE, { MdlAppointmentAlreadyInProgressException(it) }),
        /**
         * This phrase and the expired-card phrase share the same declined prefix. Because the full
         * constant must occur in the message, their different endings keep the two apart.
         */
        TRANSACTION_DECLINED_DUE_DUPLICATED_TRANSACTION(TRANSACTION_DECLINED_DUE_DUPLICATED_TRANSACTION_ERROR_MESSAGE, {
            MdlCreditCardGatewayTimeoutException(
                it
            )
        }),
        ON_GOING_APPOINTMENT_1(ON_GOING_APPOINTMENT_ERROR_MESSAGE_1, { MdlOnGoingAppointmentException(it) }),
        ON_GOING_APPOINTMENT_2(ON_GOING_APPOINTMENT_ERROR_MESSAGE_2, { MdlOnGoingAppointmentException(it) }),
        THE_CREDIT_CARD_HAS_EXPIRED(THE_CREDIT_CARD_HAS_EXPIRED_MESSAGE, { MdlTheCreditCardHasExpired(it) }),
        PATIENT_HAS_NO_CARD_ON_FILE(PATIENT_HAS_NO_CARD_ON_FILE_MESSAGE, { MdlCreditCardException(it) }),
        RESCHEDULE_NOT_AVAILABLE(RESCHEDULE_NOT_AVAILABLE_ERROR_MESSAGE, { MdlRescheduleException(it) }),
        PATIENT_CONSENT(PATIENT_CONSENT_ERROR_MESSAGE, { MdlAppointmentPatientConsentException(it) });

        /**
         * values() runs in declaration order and the first contained phrase wins. For example,
         * "Provider already has an appointment scheduled at this time, pick another slot" fails
         * the first three entries and matches the fourth. That gives
         * MdlProviderAlreadyTakenException built with the whole sentence.
         */
        companion object {
            // Picks the first mapping whose text occurs in the API error, otherwise a generic runtime exception.
            internal fun getException(apiErrorString: String?): Exception =
                values()
                    .firstOrNull { apiErrorString?.contains(it.apiErrorString) ?: false }
                    ?.run { exceptionFactory(apiErrorString!!) } ?: MdlRunTimeException(apiErrorString)
        }
    }
}
