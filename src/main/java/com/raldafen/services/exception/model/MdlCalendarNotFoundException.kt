/*
 * Declares a message-only runtime exception passed to MdlRunTimeException when a calendar is not
 * found.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlCalendarNotFoundException(message: String) : MdlRunTimeException(message)
