/*
 * Defines a runtime exception that collects error messages one by one through addError and hands
 * them back through getErrorMessages.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlAffiliationEligibilityCheckException(message: String) : MdlRunTimeException(message) {

    /**
     * Returns the backing list itself, typed read-only, so later addError calls show up in it.
     */
    fun getErrorMessages(): List<String> {
        return mErrorMessages
    }

    private val mErrorMessages: MutableList<String> = ArrayList()

    fun addError(pErrorMessage: String) {
        mErrorMessages.add(pErrorMessage)
    }
}
