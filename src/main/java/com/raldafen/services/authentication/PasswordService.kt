package com.raldafen.services.authentication

import io.reactivex.Completable

/**
 * All three passwords are sent as given. The implementation does not compare the new password
 * with its confirmation.
 */
interface PasswordService {
    /*
     * Parameter [pUserId] The user ID for the user who is updating their password
     * Parameter [pCurrentPassword] The current password
     * Parameter [pNewPassword] The new password
     * Parameter [pNewPasswordConfirmation] The confirmation of the new password
     * return Completable
     */
    fun updatePassword(pUserId : Int, pCurrentPassword : String, pNewPassword : String, pNewPasswordConfirmation : String) : Completable
}
