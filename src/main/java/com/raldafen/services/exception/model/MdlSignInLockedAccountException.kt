/*
 * MdlRunTimeException subtype with a required message, matched by its class.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlSignInLockedAccountException(message: String) : MdlRunTimeException(message)
