/*
 * Declares a message-only runtime exception passed straight to MdlRunTimeException for member
 * lookups.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlAMemberWasNotFoundWithThatInformationException(message: String) : MdlRunTimeException(message)
