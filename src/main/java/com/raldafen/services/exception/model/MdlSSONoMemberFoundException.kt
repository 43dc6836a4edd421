/*
 * Unlike MdlSSOMemberNotEligibleException, this one requires a non-null message.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlSSONoMemberFoundException(message: String) : MdlRunTimeException(message)
