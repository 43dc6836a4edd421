/*
 * Defines a runtime exception that groups error messages by field name, keeping fields in
 * first-added order through a LinkedHashMap.
 */
package com.raldafen.services.exception.model

import com.google.common.collect.Lists
import com.raldafen.services.exception.MdlRunTimeException

class MdlAffiliationEligibilityCheckFieldException(message: String) : MdlRunTimeException(message) {

    /**
     * Returns the backing map itself, so callers see later additions and can change the inner
     * mutable lists.
     */
    fun getErrorMessagesByField(): Map<String, MutableList<String>> {
        return mErrorMessagesByField
    }

    private val mErrorMessagesByField: MutableMap<String, MutableList<String>> = LinkedHashMap()

    /**
     * Appends to the field's existing list, or starts a new one-element list; for example, adding
     * ("zip", "a") and then ("zip", "b") gives zip -> [a, b].
     */
    fun addError(pErrorField: String, pErrorMessage: String) {
        if (mErrorMessagesByField.containsKey(pErrorField)) {
            mErrorMessagesByField[pErrorField]?.add(pErrorMessage)
        } else {
            val tErrorMessages = Lists.newArrayList(pErrorMessage)
            mErrorMessagesByField[pErrorField] = tErrorMessages
        }
    }

}
