/*
 * Declares a message-only runtime exception passed to MdlRunTimeException for card gateway
 * timeouts.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlCreditCardGatewayTimeoutException(message: String) : MdlRunTimeException(message)
