/*
 * Required message, no extra fields; handlers match it by its type alone.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlRegistrationInvalidSubscriberIdException(message: String): MdlRunTimeException(message)
