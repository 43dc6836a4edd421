/*
 * Turns a parsed appointment error response into one exception. The exception property passes the
 * whole object to the ErrorMapping companion, which takes the first message and the first error
 * code and looks the code up in the enum table. A listed code picks its own exception type, any
 * other or missing code gives a general exception, and no message gives a runtime exception
 * holding the object's text.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.Mdl24HoursRuleAppointmentException
import com.raldafen.services.exception.model.MdlAppointmentPaymentException
import com.raldafen.services.exception.model.MdlCreditCardException
import com.raldafen.services.exception.model.MdlGeneralException
import com.raldafen.services.exception.model.MdlHealthHistoryException
import com.raldafen.services.exception.model.MdlOnGoingAppointmentException
import com.raldafen.services.exception.model.MdlPharmacyException
import com.raldafen.services.exception.model.MdlProviderAlreadyTakenException

/**
 * LinkedHashMap keeps keys in insertion order, so the message used is the first item of the first
 * key's list. Only that list is checked, so an empty first list counts as no message even if later
 * keys have some.
 */
data class MdlPatientAppointmentV2Error(
    @SerializedName("errors") val errors: LinkedHashMap<String, List<String>>,
    @SerializedName("error_codes") val errorCodes: Optional<List<String>> = Optional.absent()
) : ErrorTransformer.MappableErrorGroup {
    companion object {
        private const val INCOMPLETE_HEALTH_HISTORY_ERROR_CODE = "incomplete_health_history"
        private const val NO_PHARMACY_SELECTED_ERROR_CODE = "no_pharmacy_selected"
        private const val PAYMENT_FAILED_ERROR_CODE = "payment_failed"
        private const val NO_CREDIT_CARD_INFORMATION_ERROR_CODE = "no_credit_card_information"
        private const val PROVIDER_UNAVAILABLE_ERROR_CODE = "provider_unavailable"
        private const val ON_GOING_APPOINTMENT_ERROR_CODE = "on_going_appointment"
        private const val RULE_24_HOUR_ERROR_CODE = "24_hour_rule"

        /**
         * Exact, case-sensitive match against the seven codes in ErrorMapping.
         */
        @JvmStatic
        fun isErrorCodeKnown(errorCode: String): Boolean =
            ErrorMapping.values().find { mapping -> mapping.apiErrorCode == errorCode } != null
    }

    /**
     * Built anew on every read, so each access gives a new exception instance.
     */
    override val exception: MdlRunTimeException get() = ErrorMapping.getException(this)

    private enum class ErrorMapping(
        val apiErrorCode: String,
        private val exceptionFactory: (String) -> Exception
    ) {
        INCOMPLETE_HEALTH_HISTORY(INCOMPLETE_HEALTH_HISTORY_ERROR_CODE, { MdlHealthHistoryException(it) }),
        NO_PHARMACY_SELECTED(NO_PHARMACY_SELECTED_ERROR_CODE, { MdlPharmacyException(it) }),
        PAYMENT_FAILED(PAYMENT_FAILED_ERROR_CODE, { MdlAppointmentPaymentException(it) }),
        NO_CREDIT_CARD_INFORMATION(NO_CREDIT_CARD_INFORMATION_ERROR_CODE, { MdlCreditCardException(it) }),
        PROVIDER_UNAVAILABLE(PROVIDER_UNAVAILABLE_ERROR_CODE, { MdlProviderAlreadyTakenException(it) }),
        ON_GOING_APPOINTMENT(ON_GOING_APPOINTMENT_ERROR_CODE, { MdlOnGoingAppointmentException(it) }),
        RULE_24_HOUR(RULE_24_HOUR_ERROR_CODE, { Mdl24HoursRuleAppointmentException(it) });

        // The return inside let leaves getException at once with the mapped exception. If find
        // gives null, the let chain gives null and the elvis builds a general exception. Example:
        // message "Slot taken" with codes ["provider_unavailable"] gives
        // MdlProviderAlreadyTakenException("Slot taken"), while codes ["x"] gives
        // MdlGeneralException("Slot taken").
        companion object {
            // A known error code maps to its specific exception; otherwise the first message is wrapped generically
            internal fun getException(error: MdlPatientAppointmentV2Error): MdlRunTimeException =
                error.errors.values.firstOrNull()?.firstOrNull()?.let { errorMessage ->
                    error.errorCodes.orNull()?.firstOrNull()?.let { errorCode ->
                        values().find { mapping -> mapping.apiErrorCode == errorCode }?.let { mapping ->
                            return mapping.exceptionFactory(errorMessage) as MdlRunTimeException
                        }
                    } ?: MdlGeneralException(errorMessage)
                } ?: MdlRunTimeException("MdlPatientAppointmentV3Error: $error")
        }
    }
}
