/*
 * Turns an API error payload into a typed exception. Gson fills the errors list; exception reads
 * only its first entry and passes it to the private ErrorMapping enum. The enum scans its
 * constants in declaration order, finds one whose message appears in that entry, and builds that
 * constant's exception from the full entry. An absent list, an empty list or no match yields
 * MdlRunTimeException.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlAMemberWasNotFoundWithThatInformationException
import com.raldafen.services.exception.model.MdlIsNotEligibleMessage
import com.raldafen.services.exception.model.MdlRegistrationInvalidSubscriberIdException
import com.raldafen.services.exception.model.MdlRegistrationInvalidZipcodeException

data class MdlRegistrationError(
    @SerializedName("errors") val errors: Optional<List<String>> = Optional.absent()
) : ErrorTransformer.MappableErrorGroup {
    /**
     * Later entries are ignored: ["zip code is invalid: 1234", "is not eligible"] yields
     * MdlRegistrationInvalidZipcodeException carrying "zip code is invalid: 1234".
     */
    override val exception: Exception
        get() {
            return ErrorMapping.getException(
                errors.orNull()?.firstOrNull()
            )
        }

    private enum class ErrorMapping(
        private val apiErrorString: String,
        private val exceptionFactory: (String) -> Exception
    ) {

        INVALID_SUBSCRIBER_ID(
            INVALID_SUBSCRIBER_ID_MESSAGE,
            { MdlRegistrationInvalidSubscriberIdException(it) }),
        INVALID_ZIPCODE(INVALID_ZIPCODE_MESSAGE, { MdlRegistrationInvalidZipcodeException(it) }),
        /**
         * Maps to the same exception type as the next constant, so both messages produce a
         * not-found exception.
         */
        INVALID_AFFILIATION_REQUIRES_A_MEMBER_ID(
            AFFILIATION_REQUIRES_A_MEMBER_ID_MESSAGE,
            { MdlAMemberWasNotFoundWithThatInformationException(it) }),
        A_MEMBER_WAS_NOT_FOUND_WITH_THAT_INFORMATION(
            A_MEMBER_WAS_NOT_FOUND_WITH_THAT_INFORMATION_MESSAGE,
            { MdlAMemberWasNotFoundWithThatInformationException(it) }),
        /**
         * The first match wins, so an error containing both "zip code is invalid" and "is not
         * eligible" yields the zip code exception.
         */
        IS_NOT_ELIGIBLE(IS_NOT_ELIGIBLE_MESSAGE, { MdlIsNotEligibleMessage(it) });

        companion object {
            // Picks the first mapping whose message is contained in the API error, else a generic exception.
            internal fun getException(apiErrorString: String?): Exception {
                // The match is a case-sensitive substring test, so differently capitalized API
                // text falls through to MdlRunTimeException.
                return apiErrorString?.let { error ->
                    values()
                        .firstOrNull { error.contains(it.apiErrorString) }
                        ?.exceptionFactory?.invoke(error)
                }
                    ?: MdlRunTimeException(apiErrorString)
            }
        }
    }

    companion object {
        /**
         * The trailing space is part of the match, so the API text must have a space after
         * "value".
         */
        private const val INVALID_SUBSCRIBER_ID_MESSAGE = "Invalid parameter 'member_id' value "
        private const val INVALID_ZIPCODE_MESSAGE = "zip code is invalid"
        private const val AFFILIATION_REQUIRES_A_MEMBER_ID_MESSAGE =
            "affiliation requires a member id"
        private const val A_MEMBER_WAS_NOT_FOUND_WITH_THAT_INFORMATION_MESSAGE =
            "A member was not found with that information."
        private const val IS_NOT_ELIGIBLE_MESSAGE = "is not eligible"
    }
}
