/*
 * Own subtype carrying only its non-null message, so callers can branch on class.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlTherapyNotAllowedException(message: String) : MdlRunTimeException(message)
