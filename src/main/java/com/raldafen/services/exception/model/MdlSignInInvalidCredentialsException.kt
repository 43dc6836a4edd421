/*
 * Own subtype with a required message, and no shared sign-in parent.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlSignInInvalidCredentialsException(message: String) : MdlRunTimeException(message)
