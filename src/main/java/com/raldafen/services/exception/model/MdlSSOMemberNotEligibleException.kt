/*
 * Accepts null as its message, passing it directly to MdlRunTimeException.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlSSOMemberNotEligibleException(message: String?)
    : MdlRunTimeException(message)
