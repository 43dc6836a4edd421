/*
 * Wraps an IOException and a message as an unchecked network failure.
 */
package com.raldafen.services.exception

import java.io.IOException

class MdlNetworkException(detailMessage: String?, ioException: IOException) : MdlRunTimeException(detailMessage, ioException)
