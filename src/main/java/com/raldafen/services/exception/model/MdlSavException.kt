/*
 * Groups four failure cases under one sealed parent, so a when over them is exhaustive.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

sealed class MdlSavException(message: String? = null) :MdlRunTimeException(message){
    class SavSubmitResponseException(message: String) : MdlSavException(message)
    /**
     * This and the two below pass no message, so the parent's default leaves it null.
     */
    class NullNextStepException : MdlSavException()
    class NullProviderTypePrice : MdlSavException()
    class NullProviderType : MdlSavException()
}
