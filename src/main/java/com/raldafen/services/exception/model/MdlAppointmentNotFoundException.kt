/*
 * Declares a message-only runtime exception passed to MdlRunTimeException when appointment lookup
 * fails.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlAppointmentNotFoundException(message: String) : MdlRunTimeException(message)
