/*
 * Declares a message-only runtime exception built on MdlRunTimeException for appointment rule
 * failures.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class Mdl24HoursRuleAppointmentException(message: String) : MdlRunTimeException(message)
