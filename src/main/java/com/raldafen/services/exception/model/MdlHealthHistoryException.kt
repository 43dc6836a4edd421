/*
 * Declares a health history runtime exception; its message may be null.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlHealthHistoryException(message: String?) : MdlRunTimeException(message)
