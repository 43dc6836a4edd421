/*
 * Wraps a required non-null message in its own MdlRunTimeException subtype, catchable apart from
 * others.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlInvalidSecurityCodeException(message: String) : MdlRunTimeException(message)
