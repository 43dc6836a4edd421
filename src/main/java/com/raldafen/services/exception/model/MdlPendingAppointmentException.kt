/*
 * Nullable message passed through, so callers may throw it with null text.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlPendingAppointmentException(message: String?)
    : MdlRunTimeException(message)
