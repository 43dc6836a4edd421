/*
 * Separate subtype with a required message, distinguishable from the other card exceptions.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlUntokenizedCreditCardException(message: String) : MdlRunTimeException(message)
