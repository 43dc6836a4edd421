/*
 * Declares a message-only runtime exception passed to MdlRunTimeException when GPS is not active.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlErrorGpsNotActiveException(message: String) : MdlRunTimeException(message)
