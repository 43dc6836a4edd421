/*
 * Turns the "errors" list of an add-family-member response, read by Gson into an Optional, into an
 * exception. Reading exception takes only the first message and hands it to the private
 * ErrorMapping enum, which picks the first constant whose text starts that message and builds that
 * constant's exception from the full message. Anything else becomes MdlRunTimeException.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlMemberAlreadyRegisteredException
import com.raldafen.services.exception.model.MdlUsernameAlreadyExistsException

data class MdlAddFamilyMemberError @JvmOverloads constructor(
    @SerializedName("errors")
    val errors: Optional<List<String>> = Optional.absent()

): ErrorTransformer.MappableErrorGroup {

    /**
     * This is recomputed on each read. An absent or empty list gives null, which ends as
     * MdlRunTimeException(null).
     */
    override val exception: Exception get() {
        val apiErrorString = errors.orNull()?.firstOrNull()
        return MdlAddFamilyMemberError.ErrorMapping.getException(apiErrorString)
    }

    private enum class ErrorMapping(
        private val apiErrorString: String,
        private val exceptionFactory: (errorMessage: String) -> Exception
    ) {
        USERNAME_ALREADY_EXISTS(USERNAME_ALREADY_EXISTS_ERROR_MESSAGE, { errorMessage ->
            MdlUsernameAlreadyExistsException(errorMessage)
        }),

        DEPENDENT_ALREADY_REGISTERED(DEPENDENT_ALREADY_REGISTERED_ERROR_MESSAGE, { errorMessage ->
            MdlMemberAlreadyRegisteredException(errorMessage)
        });

        companion object {

            internal fun getException(apiErrorString: String?): Exception {
                var foundException: Exception? = null
                // For example, "Username already exists: jo" starts with the first prefix and
                // yields MdlUsernameAlreadyExistsException carrying the whole string.
                apiErrorString?.let {
                    foundException = values()
                        .firstOrNull { apiErrorString.startsWith(it.apiErrorString) }
                        ?.exceptionFactory?.invoke(apiErrorString)
                }
                return foundException ?: MdlRunTimeException(apiErrorString)
            }
        }

    }

    companion object {
        private val USERNAME_ALREADY_EXISTS_ERROR_MESSAGE = "Username already exists"
        private val DEPENDENT_ALREADY_REGISTERED_ERROR_MESSAGE = "Dependent is already registered"
    }


}
