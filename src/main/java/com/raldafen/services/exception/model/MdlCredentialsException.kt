/*
 * Defines a sealed family of credential failures in which each subclass puts a fixed description
 * in front of the given text before passing it to MdlRunTimeException. Because the hierarchy is
 * sealed, a when expression over MdlCredentialsException can cover every subclass without an else
 * branch. Callers choose the subclass that matches the failed step, such as retrieving, saving,
 * deleting or opening a picker dialog.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

sealed class MdlCredentialsException(message: String) : MdlRunTimeException(message) {

    /**
     * A null message is joined as the text "null", so ErrorSaving(null) ends with "saving
     * credentials: null".
     */
    class MdlStartCredentialPickerDialogFailed(message: String?) :
        MdlCredentialsException("something went wrong when Opening up the credential chooser dialog: " + message)

    class MdlStartHintPickerDialogFailed(message: String?) :
        MdlCredentialsException("something went wrong when Opening up the hint chooser dialog: " + message)

    class ErrorRetrieving (message: String?) :
        MdlCredentialsException("something Failed when retrieving credentials: " + message)

    class ErrorSaving(message: String?) :
        MdlCredentialsException("something Failed when saving credentials: " + message)

    class ErrorResolvingSavingDialog(message: String?) :
        MdlCredentialsException("something Failed when resolving saving dialog: " + message)

    class ErrorDeleting(message: String?) :
        MdlCredentialsException("something Failed when deleting credentials: " + message)

    class InternalError(message: String?) :
        MdlCredentialsException("A internal error occured, tray updating google play services, : " + message)

    class ApiUnavailable(message: String?) :
        MdlCredentialsException("you either do not have a google account linked or Clicked on NEVER, : " + message)

}
