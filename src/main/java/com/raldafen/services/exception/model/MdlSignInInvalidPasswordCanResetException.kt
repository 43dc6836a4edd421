/*
 * Declared open so a counter-carrying variant can extend it and be caught here.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

open class MdlSignInInvalidPasswordCanResetException(message: String) : MdlRunTimeException(message)
