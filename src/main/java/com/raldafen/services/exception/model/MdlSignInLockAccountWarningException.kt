/*
 * Separate from MdlSignInLockedAccountException; neither extends the other, so each is caught
 * separately.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlSignInLockAccountWarningException(message: String) : MdlRunTimeException(message)
