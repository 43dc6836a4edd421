/*
 * Declares a message-only runtime exception passed to MdlRunTimeException when calendar event
 * creation fails.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlCalendarEventCreationException(message: String) : MdlRunTimeException(message)
