/*
 * Message-only MdlRunTimeException subtype, caught by type apart from other card failures.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlTheCreditCardHasExpired(message: String) : MdlRunTimeException(message)
