/*
 * Catchable by its own type; it stores only the message passed to MdlRunTimeException.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlMemberAlreadyRegisteredException(message: String) : MdlRunTimeException(message)
