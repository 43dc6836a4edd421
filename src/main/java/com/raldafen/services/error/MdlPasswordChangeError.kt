/*
 * Converts a password-change error body into a specific exception. The first string in errors is
 * compared with two known message texts. An exact match picks the paired exception, and anything
 * else becomes MdlRunTimeException.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlPasswordPreviouslyUsedException
import com.raldafen.services.exception.model.MdlPasswordShouldBeDifferentThanCurrentException

data class MdlPasswordChangeError(
    @SerializedName("errors")
    val errors: Optional<List<String>> = Optional.absent()
) : ErrorTransformer.MappableErrorGroup {

    companion object {

        /**
         * Lookup compares with ==, so these texts must equal the server messages character for
         * character. Any change in wording, punctuation or whitespace sends the error to
         * MdlRunTimeException.
         */
        private val PREVIOUSLY_USED_PASSWORD_ERROR_MESSAGE =
            "This password has already been used. Please select a new Password"
        private val NEW_PASSWORD_SHOULD_BE_DIFFERENT_ERROR_MESSAGE =
            "New password should be different from your current password"


    }

    private enum class ErrorMapping constructor(
        private val apiErrorString: String,
        private val exceptionFactory: (String) -> Exception
    ) {
        PREVIOUSLY_PASSWORD(
            PREVIOUSLY_USED_PASSWORD_ERROR_MESSAGE,
            { MdlPasswordPreviouslyUsedException(it) }
        ),
        NEW_PASSWORD_SHOULD_BE_DIFFERENT(
            NEW_PASSWORD_SHOULD_BE_DIFFERENT_ERROR_MESSAGE,
            { MdlPasswordShouldBeDifferentThanCurrentException(it) }
        );


        companion object {

            // Picks the mapping whose message equals the API error exactly
            internal fun getException(apiErrorString: String?): Exception {
                // A null message, from an absent or empty list, skips the lookup and yields
                // MdlRunTimeException with a null message.
                return apiErrorString?.let { error ->
                    values().firstOrNull { it.apiErrorString == error }?.exceptionFactory?.invoke(
                        error
                    )
                } ?: MdlRunTimeException(apiErrorString)
            }

        }

    }

    override val exception: Exception
        get() = ErrorMapping.getException(errors.orNull()?.firstOrNull())
}
