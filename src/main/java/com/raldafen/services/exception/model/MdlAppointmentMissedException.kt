/*
 * Declares a message-only runtime exception passed to MdlRunTimeException for missed appointments.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlAppointmentMissedException(message: String) : MdlRunTimeException(message)
