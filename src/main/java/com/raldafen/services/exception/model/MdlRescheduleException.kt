/*
 * Nullable message, forwarded unchanged, so thrown instances may carry no text.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlRescheduleException(message: String?)
    : MdlRunTimeException(message)
