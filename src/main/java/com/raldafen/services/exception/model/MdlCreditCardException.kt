/*
 * Declares a runtime exception for credit card errors; its message may be null.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlCreditCardException(message: String?) : MdlRunTimeException(message)
