/*
 * Besides the message it carries redirectUrl, which defaults to an empty string yet may be null.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlSignInUserInStageStateException(message: String,val redirectUrl: String? = ""):MdlRunTimeException(message)
