/*
 * Declares a message-only runtime exception passed to MdlRunTimeException when event reminder
 * creation fails.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlCalendarEventReminderCreationException(message: String) : MdlRunTimeException(message)
