/*
 * Distinct from MdlPasswordShouldBeDifferentThanCurrentException; neither extends the other, so
 * handlers need both cases.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlPasswordPreviouslyUsedException(message: String) : MdlRunTimeException(message)
