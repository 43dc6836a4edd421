/*
 * Message-only MdlRunTimeException subtype; handlers tell this case apart purely by its class.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlInvalirEmailOrUsernameException(message: String) : MdlRunTimeException(message)
