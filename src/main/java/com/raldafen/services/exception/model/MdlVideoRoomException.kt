/*
 * Required message, no extra fields, handled purely by exception type.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlVideoRoomException(message: String) : MdlRunTimeException(message)
