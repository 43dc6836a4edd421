/*
 * Maps the first message of an appointment-status error response to an exception. The "errors"
 * list arrives through Gson as an Optional. The exception getter passes its first entry to
 * ErrorMapping, which matches it by prefix against three fixed messages for canceled, completed
 * and missed appointments, and otherwise falls back to MdlRunTimeException.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlAppointmentCanceledException
import com.raldafen.services.exception.model.MdlAppointmentCompletedException
import com.raldafen.services.exception.model.MdlAppointmentMissedException

data class MdlAppointmentCanceledError @JvmOverloads constructor(
    @SerializedName("errors")
    val errors: Optional<List<String>> = Optional.absent()

): ErrorTransformer.MappableErrorGroup {

    override val exception: Exception get() {
        val apiErrorString = errors.orNull()?.firstOrNull()
        return ErrorMapping.getException(apiErrorString)
    }

    /**
     * Each constant pairs a message prefix with a factory. getException tries them in declaration
     * order and keeps the first match.
     */
    private enum class ErrorMapping(
        private val apiErrorString: String,
        private val exceptionFactory: (errorMessage: String) -> Exception
    ) {
        APPOINTMENT_CANCELED(APPOINTMENT_CANCELED_ERROR_MESSAGE, { errorMessage ->
            MdlAppointmentCanceledException(errorMessage)
        }),
        /**
         * APPOINTMENT_COMPLETED takes the "completed" text held in
         * APPOINTMENT_ENDED_ERROR_MESSAGE.
         */
        APPOINTMENT_COMPLETED(APPOINTMENT_ENDED_ERROR_MESSAGE, { errorMessage ->
            MdlAppointmentCompletedException(errorMessage)
        }),
        APPOINTMENT_MISSED(APPOINTMENT_MISSED_ERROR_MESSAGE, { errorMessage ->
            MdlAppointmentMissedException(errorMessage)
        });

        companion object {

            internal fun getException(apiErrorString: String?): Exception {
                var foundException: Exception? = null
                // A message with added text still matches: "This appointment has been missed.
                // Rebook?" gives MdlAppointmentMissedException with the full text. A null message
                // skips matching.
                apiErrorString?.let {
                    foundException = ErrorMapping.values()
                        .firstOrNull { apiErrorString.startsWith(it.apiErrorString) }
                        ?.exceptionFactory?.invoke(apiErrorString)
                }
                return foundException ?: MdlRunTimeException(apiErrorString)
            }
        }

    }

    companion object {
        private val APPOINTMENT_CANCELED_ERROR_MESSAGE = "This appointment has been canceled."

        private val APPOINTMENT_MISSED_ERROR_MESSAGE = "This appointment has been missed."

        private val APPOINTMENT_ENDED_ERROR_MESSAGE = "This appointment has been completed."
    }


}
