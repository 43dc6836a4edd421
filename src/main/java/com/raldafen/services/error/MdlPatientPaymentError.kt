/*
 * Converts a payment error response, whose error field may be a JSON array, object or single
 * value, into an exception. The exception property branches on the JSON shape. Arrays and plain
 * values go through getExceptionFromErrorMessage, which recognises one insurance message, and
 * objects carrying a cost become an eligibility cost check exception. Every other shape ends in a
 * generic runtime exception.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlEligibilityCostCheckException
import com.raldafen.services.exception.model.MdlFillInsuranceFirstException

data class MdlPatientPaymentError(
    @SerializedName("error") val error: Optional<JsonElement> = Optional.absent<JsonElement>()
) : ErrorTransformer.MappableErrorGroup {
    companion object {
        private const val FILL_INSURANCE_FIRST = "please_fill_your_insurance_details_first"
        private const val COST_KEY = "cost"
        private const val COST__NO_PROMO_CODE_KEY = "cost_with_no_promocode"
        private const val ERROR_DESCRIPTION_KEY = "insurance_verification_error_desc"
        private const val ERROR_MESSAGE_KEY = "insurance_verification_error_message"
    }

    override val exception: Throwable get() {
        if (error.isPresent) {
            val errorElement = error.get()

            if (errorElement.isJsonArray) {
                // The loop returns on its first element, so only the first array item matters. An
                // empty array skips it and reaches the generic exception at the end.
                for (messageElement in errorElement.asJsonArray) {
                    return getExceptionFromErrorMessage(messageElement)
                }
            } else if (errorElement.isJsonObject) {
                val errorDescriptorObject = errorElement.asJsonObject
                // An object without a cost key builds nothing here and also falls through to the
                // generic exception.
                if (errorDescriptorObject.has(COST_KEY)) {
                    val costWithNoPromoCode = errorDescriptorObject.get(COST__NO_PROMO_CODE_KEY).asString
                    val cost = errorDescriptorObject.get(COST_KEY).asString
                    val errorDescription = errorDescriptorObject.get(ERROR_DESCRIPTION_KEY).asString
                    val errorMessage = errorDescriptorObject.get(ERROR_MESSAGE_KEY).asString
                    return MdlEligibilityCostCheckException(costWithNoPromoCode, cost, errorDescription, errorMessage)
                }
            } else {
                return getExceptionFromErrorMessage(errorElement)
            }
        }
        return MdlRunTimeException("MdlError not available!")
    }

    private fun getExceptionFromErrorMessage(messageElement: JsonElement): Throwable {
        // Gson's toString writes JSON, so a string other than the insurance code keeps its quotes:
        // "card declined" becomes the message "\"card declined\"". Numbers, booleans and null come
        // through as their JSON text.
        if (messageElement.isJsonPrimitive && messageElement.asJsonPrimitive.isString) {
            val message = messageElement.asJsonPrimitive.asString
            return if (FILL_INSURANCE_FIRST == message) {
                MdlFillInsuranceFirstException(message)
            } else MdlRunTimeException(
                messageElement.toString()
            )
        }
        return MdlRunTimeException(messageElement.toString())
    }
}
