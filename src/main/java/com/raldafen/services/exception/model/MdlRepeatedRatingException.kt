/*
 * Thin MdlRunTimeException subtype; it holds only the non-null message given.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlRepeatedRatingException (message: String): MdlRunTimeException(message)
