/*
 * Separate from the two other zipcode exceptions, with no shared parent among them.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlRegistrationInvalidZipcodeException(message: String) : MdlRunTimeException(message)
