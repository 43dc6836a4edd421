/*
 * Builds its message from a fixed constant, optionally followed by caller-supplied detail.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class NoSessionException: MdlRunTimeException {

    constructor():super(ERROR_MESSAGE)

    /**
     * ERROR_MESSAGE ends in a space, so NoSessionException("expired") yields "...sign in. More
     * info : expired".
     */
    constructor(pError:String):super("${ERROR_MESSAGE}More info : $pError")

    companion object{
        private const val ERROR_MESSAGE =
            "This exception is being thrown because there is no Session stored to be provided, it is not crashing but the user is being took to sign in. "
    }
}
