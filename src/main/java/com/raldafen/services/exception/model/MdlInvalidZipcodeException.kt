/*
 * Distinct MdlRunTimeException subtype with a required message, letting handlers branch on type.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlInvalidZipcodeException(message: String) : MdlRunTimeException(message)
