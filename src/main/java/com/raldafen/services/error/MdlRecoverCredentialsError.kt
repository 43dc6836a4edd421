/*
 * Converts the "errors" list of a credentials recovery error response into a specific exception
 * for the ErrorTransformer.MappableErrorGroup contract. The exception getter takes only the first
 * message and hands it to the private ErrorMapping enum, which compares it with three known server
 * messages and otherwise returns MdlRunTimeException. Unlike the rating error, matching here
 * requires the message to begin with the known text.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlEmailMultipleAccountsException
import com.raldafen.services.exception.model.MdlInvalirEmailOrUsernameException
import com.raldafen.services.exception.model.MdlUnconfirmedEmailException

data class MdlRecoverCredentialsError(

        @field:SerializedName("errors")
        val errors: Optional<List<String>> = Optional.absent()

) : ErrorTransformer.MappableErrorGroup {

    override val exception: Exception
        get() {
            // No errors or an empty list gives null, so the result is a generic
            // MdlRunTimeException.
            val apiError: String? = errors.orNull()?.firstOrNull()
            return ErrorMapping.getException(apiErrorString = apiError)
        }

    companion object {

        /**
         * These constants must match the start of the server text exactly, including case and
         * punctuation. Any change in the server wording makes the message fall through to the
         * generic exception.
         */
        private const val INVALID_EMAIL_OR_USERNAME_ERROR_MESSAGE = "Invalid username or email"
        private const val EMAIL_MULTIPLE_ACCOUNTS_ERROR_MESSAGE = "This email is registered multiple times"
        private const val UNCONFIRMED_EMAIL_ERROR_MESSAGE = "Your E-mail is currently unconfirmed. A confirmation E-mail was sent to your account. Please confirm your E-mail and try again."
    }

    private enum class ErrorMapping(
            private val apiErrorString: String,
            private val exceptionFactory: (apiErrorString: String) -> Exception) {

        INVALID_EMAIL_OR_USERNAME(
                apiErrorString = INVALID_EMAIL_OR_USERNAME_ERROR_MESSAGE,
                exceptionFactory = { MdlInvalirEmailOrUsernameException(it) }
        ),
        EMAIL_MULTIPLE_ACCOUNTS(
                apiErrorString = EMAIL_MULTIPLE_ACCOUNTS_ERROR_MESSAGE,
                exceptionFactory = { MdlEmailMultipleAccountsException(it) }
        ),
        UNCONFIRMED_EMAIL(
                apiErrorString = UNCONFIRMED_EMAIL_ERROR_MESSAGE,
                exceptionFactory = { MdlUnconfirmedEmailException(it) }
        );

        companion object {

            /**
             * Attempts to map certain error strings to an appropriate [Exception] class, based on the entries in [ErrorMapping].
             * Null [apiErrorString] or unrecognized [apiErrorString] will produce a generic [MdlRunTimeException].
             */
            internal fun getException(apiErrorString: String?): Exception {
                // Entries are tried in declaration order and the first whose text starts the
                // message wins. "Invalid username or email." maps to
                // MdlInvalirEmailOrUsernameException with the full message, while "Error: Invalid
                // username or email" does not match and becomes generic.
                return apiErrorString
                        ?.let { apiString ->
                            values().firstOrNull { value -> apiErrorString.startsWith(value.apiErrorString) }
                                    ?.exceptionFactory
                                    ?.invoke(apiString)
                        }
                        ?: MdlRunTimeException(apiErrorString)
            }
        }
    }
}
