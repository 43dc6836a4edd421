/*
 * Provides an unchecked base exception whose constructors pass a message, a cause, or both to
 * RuntimeException.
 */
package com.raldafen.services.exception

/**
 * Base RaldaFen Run Time Exception class
 */
open class MdlRunTimeException : RuntimeException {
    constructor(pMessage: String? = null, pThrowable: Throwable? = null) : super(pMessage, pThrowable) {}
    constructor(pException: Exception) : super(pException) {}
    constructor(pMessage: String? = null) : super(pMessage) {}
}
