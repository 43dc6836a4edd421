/*
 * Accepts a nullable message, so it can be thrown without any text.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlNoAppointmentInfoException(message: String?)
    : MdlRunTimeException(message)
