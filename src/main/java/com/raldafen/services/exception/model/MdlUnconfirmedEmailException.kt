/*
 * Thin MdlRunTimeException subtype; the message is required and is its only state.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlUnconfirmedEmailException(message: String) : MdlRunTimeException(message)
