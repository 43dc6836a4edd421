/*
 * Declares a message-only runtime exception passed to MdlRunTimeException for a missing cancel
 * reason.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlEmptyCancelReasonException(message: String) : MdlRunTimeException(message)
