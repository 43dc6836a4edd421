/*
 * Own MdlRunTimeException subtype carrying a non-null message and nothing else, matched by class.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlLinkExpiredException(message: String) : MdlRunTimeException(message)
