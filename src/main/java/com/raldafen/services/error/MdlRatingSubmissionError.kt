/*
 * Turns a Gson-deserialized rating submission error body, whose JSON "errors" key holds a list of
 * messages, into an exception through the exception property of
 * ErrorTransformer.MappableErrorGroup. Only the first message is considered. The private
 * ErrorMapping enum checks it against known text and builds a matching exception, falling back to
 * MdlRunTimeException.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlRepeatedRatingException

data class MdlRatingSubmissionError(

        @field:SerializedName("errors")
        val errors: Optional<List<String>> = Optional.absent()

) : ErrorTransformer.MappableErrorGroup {

    companion object {

        private const val PREVIOUSLY_SUBMITTED_RATING_PREFIX = "Rating for appointment id"
    }

    override val exception: Exception
        get() {
            // An absent Optional or an empty list both yield null here, which getException turns
            // into the generic exception.
            val apiError: String? = errors.orNull()?.firstOrNull()
            return ErrorMapping.getException(apiErrorString = apiError)
        }

    private enum class ErrorMapping(
            private val apiErrorString: String,
            private val exceptionFactory: (apiErrorString: String) -> Exception) {

        PREVIOUSLY_RATED(
                apiErrorString = PREVIOUSLY_SUBMITTED_RATING_PREFIX,
                exceptionFactory = { MdlRepeatedRatingException(it) }
        );

        companion object {

            /**
             * Attempts to map certain error strings to an appropriate [Exception] class, based on the entries in [ErrorMapping].
             * Null [apiErrorString] or unrecognized [apiErrorString] will produce a generic [MdlRunTimeException].
             */
            internal fun getException(apiErrorString: String?): Exception {
                // Matching uses contains, so the prefix may appear anywhere: "Rating for
                // appointment id 7 was already submitted" gives MdlRepeatedRatingException
                // carrying that whole message.
                return apiErrorString
                        ?.let { apiString ->
                            values().firstOrNull { value -> apiErrorString.contains(value.apiErrorString) }
                                    ?.exceptionFactory
                                    ?.invoke(apiString)
                        }
                        ?: MdlRunTimeException(apiErrorString)
            }
        }
    }
}
