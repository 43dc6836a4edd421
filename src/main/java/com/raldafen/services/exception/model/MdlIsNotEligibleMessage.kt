/*
 * Despite its name, it extends MdlRunTimeException and is thrown, not a plain message.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlIsNotEligibleMessage(message: String) : MdlRunTimeException(message)
