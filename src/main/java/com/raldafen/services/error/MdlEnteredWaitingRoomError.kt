/*
 * Turns an error body into an exception. The first string in errors is matched against known
 * message prefixes. A match builds the mapped exception. Anything else, including an absent or
 * empty list, falls back to MdlRunTimeException.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlAppointmentNotFoundException

data class MdlEnteredWaitingRoomError(
    @SerializedName("errors")
    val errors: Optional<List<String>> = Optional.absent()
) : ErrorTransformer.MappableErrorGroup {

    companion object {
        /**
         * Matched as a prefix, so a server message that adds detail after this text still maps to
         * MdlAppointmentNotFoundException.
         */
        private val APPOINTMENT_NOT_FOUND_ERROR_MESSAGE = "Appointment not found for patient"
    }

    private enum class ErrorMapping constructor(
        private val apiErrorString: String,
        private val exceptionFactory: (String) -> Exception
    ) {
        APPOINTMENT_NOT_FOUND(APPOINTMENT_NOT_FOUND_ERROR_MESSAGE, { MdlAppointmentNotFoundException(it) });


        companion object {

            // Picks the first mapping whose message is a prefix of the API error
            internal fun getException(apiErrorString: String?): Exception {
                // A null message skips matching, and text matching no prefix also becomes
                // MdlRunTimeException carrying that text.
                return apiErrorString?.let { error ->
                    values().firstOrNull {
                        error.startsWith(it.apiErrorString)
                    }?.exceptionFactory?.invoke(error)
                } ?: MdlRunTimeException(apiErrorString)
            }
        }


    }

    override val exception: Exception
        get() {
            return ErrorMapping.getException(errors.orNull()?.firstOrNull())
        }
}
