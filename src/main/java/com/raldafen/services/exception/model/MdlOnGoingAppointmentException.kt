/*
 * Message parameter is nullable and passes straight to MdlRunTimeException unchanged.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlOnGoingAppointmentException(message: String?)
    : MdlRunTimeException(message)
