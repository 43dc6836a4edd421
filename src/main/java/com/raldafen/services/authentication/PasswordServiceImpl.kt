/*
 * Updates a password by packing the current password, the new password and its confirmation into
 * an MdlUpdatePasswordRequest and sending it through PasswordApi, with failures passed through
 * ErrorTransformer using MdlPasswordChangeError as the error type.
 */
package com.raldafen.services.authentication

import com.raldafen.models.api.MdlUpdatePasswordRequest
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlPasswordChangeError

import io.reactivex.Completable

class PasswordServiceImpl(private val api : PasswordApi) : PasswordService {
    override fun updatePassword(pUserId: Int, pCurrentPassword: String, pNewPassword: String, pNewPasswordConfirmation: String): Completable {
        val mdlUpdatePasswordRequest = MdlUpdatePasswordRequest.builder()
                .currentPassword(pCurrentPassword)
                .newPassword(pNewPassword)
                .passwordConfirmation(pNewPasswordConfirmation)
                .build()
        // compose attaches the error transformation before the Completable is returned, so callers
        // only ever see the transformed errors.
        return api.updatePassword(pUserId, mdlUpdatePasswordRequest)
                .compose(ErrorTransformer.interpretCompletableUnprocessableEntityErrorMessage(MdlPasswordChangeError::class.java))
    }
}
