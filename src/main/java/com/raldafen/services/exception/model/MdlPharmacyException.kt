/*
 * Only constructor takes a nullable message, forwarded as is to MdlRunTimeException.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlPharmacyException(message: String?) : MdlRunTimeException(message)
