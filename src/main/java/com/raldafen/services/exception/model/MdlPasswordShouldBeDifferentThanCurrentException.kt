/*
 * Own MdlRunTimeException subtype with a required message; it shares no parent with the other
 * password exception.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlPasswordShouldBeDifferentThanCurrentException(message: String) : MdlRunTimeException(message)
