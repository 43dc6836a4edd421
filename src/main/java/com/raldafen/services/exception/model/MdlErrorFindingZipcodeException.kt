/*
 * Declares a message-only runtime exception passed to MdlRunTimeException when a zipcode lookup
 * fails.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlErrorFindingZipcodeException(message: String) : MdlRunTimeException(message)
