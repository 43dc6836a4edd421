/*
 * Message-only subtype, separate from MdlMemberAlreadyRegisteredException, with no shared parent.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlUsernameAlreadyExistsException(message: String) : MdlRunTimeException(message)
