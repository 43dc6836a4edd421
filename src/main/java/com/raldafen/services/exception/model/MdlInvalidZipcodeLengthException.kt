/*
 * Separate subtype from MdlInvalidZipcodeException; neither extends the other, so each must be
 * caught separately.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlInvalidZipcodeLengthException(message: String) : MdlRunTimeException(message)
