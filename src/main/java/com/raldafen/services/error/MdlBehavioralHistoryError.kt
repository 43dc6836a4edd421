/*
 * Maps the first message of a behavioral-history error response to an exception. Unlike the prefix
 * matching in the other error groups here, ErrorMapping compares the whole message with one fixed
 * text. It yields MdlTherapyNotAllowedException only on equality, and any other message, or none,
 * becomes MdlRunTimeException.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlTherapyNotAllowedException

data class MdlBehavioralHistoryError @JvmOverloads constructor(
    @SerializedName("errors")
    val errors: Optional<List<String>> = Optional.absent()

) : ErrorTransformer.MappableErrorGroup {

    /**
     * An absent or empty list gives null, so the result is MdlRunTimeException(null).
     */
    override val exception: Exception get() {
        val apiErrorString = errors.orNull()?.firstOrNull()
        return ErrorMapping.getException(apiErrorString)
    }

    private enum class ErrorMapping(
        private val apiErrorString: String,
        private val exceptionFactory: (errorMessage: String) -> Exception
    ) {
        IS_THERAPY_ALLOWED(THERAPY_NOT_ALLOWED, { errorMessage ->
            MdlTherapyNotAllowedException(errorMessage)
        });

        companion object {

            internal fun getException(apiErrorString: String?): Exception {
                var foundException: Exception? = null
                apiErrorString?.let {
                    // This needs an exact, case-sensitive match, so any extra text falls through to
                    // the generic exception.
                    foundException = values()
                        .firstOrNull { it.apiErrorString == apiErrorString }
                        ?.exceptionFactory?.invoke(apiErrorString)
                }
                // The unmatched message is still passed on, so callers see the server's text in
                // the generic exception.
                return foundException ?: MdlRunTimeException(apiErrorString)
            }
        }

    }

    companion object {

        private val THERAPY_NOT_ALLOWED = "Not authorized or allowed for therapy"
    }


}
