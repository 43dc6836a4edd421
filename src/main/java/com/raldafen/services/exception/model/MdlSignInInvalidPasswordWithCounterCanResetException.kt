/*
 * Subclass of the can-reset exception, so handlers catching the parent also catch this.
 */
package com.raldafen.services.exception.model

class MdlSignInInvalidPasswordWithCounterCanResetException(message: String) :
        MdlSignInInvalidPasswordCanResetException(message)
