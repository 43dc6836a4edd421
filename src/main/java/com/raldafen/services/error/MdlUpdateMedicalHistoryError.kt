/*
 * Turns a medical-history update error response into an exception. The first message in the
 * optional errors list is matched against the known API strings in ErrorMapping, and the matching
 * entry's factory builds the specific exception. Anything unmatched, including an absent or empty
 * list, becomes a generic MdlRunTimeException carrying that message.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlMedicalConditionUpdateNotAllowedException

data class MdlUpdateMedicalHistoryError(
        @SerializedName("errors")
        val errors: Optional<List<String>> = Optional.absent()
) : ErrorTransformer.MappableErrorGroup {
    companion object {
        /**
         * Must equal the server's message exactly, because getException matches with plain string
         * equality.
         */
        private const val UPDATE_MEDICAL_CONDITION_ERROR = "You cannot update has_medical_conditions to false. Please delete the condition instead"
    }

    override val exception: Exception get() {
        val firstError: String? = errors.orNull()?.firstOrNull()
        return ErrorMapping.getException(firstError)
    }

    internal enum class ErrorMapping(private val apiErrorString: String, private val exceptionFactory: (apiErrorString: String) -> Exception) {
        UPDATE_MEDICAL_CONDITION_NOT_ALLOWED(UPDATE_MEDICAL_CONDITION_ERROR, { MdlMedicalConditionUpdateNotAllowedException(it) });

        companion object {
            internal fun getException(apiErrorString: String?): Exception {
                val exception: Exception? = apiErrorString?.let { errorString ->
                    values().firstOrNull { it.apiErrorString == apiErrorString }?.exceptionFactory?.invoke(apiErrorString)
                }
                // When the list is absent or empty, the first error is null, so this fallback gets
                // a null message.
                return exception ?: MdlRunTimeException(apiErrorString)
            }
        }
    }
}
