/*
 * Message-only MdlRunTimeException subtype, distinguished from other sign-in failures by class.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlSignInInactiveAccountException(message: String) : MdlRunTimeException(message)
