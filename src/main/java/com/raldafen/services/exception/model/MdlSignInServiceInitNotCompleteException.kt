/*
 * Required message, no other state, passed directly to MdlRunTimeException.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlSignInServiceInitNotCompleteException(message: String) : MdlRunTimeException(message)
