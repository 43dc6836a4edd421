/*
 * Builds the registration request from the token and patient id, then returns the
 * FcmDeviceTokenApi Completable unchanged, so its errors reach the caller as they are.
 */
package com.raldafen.services.account

import com.raldafen.models.api.MdlFcmDeviceTokenRequest
import io.reactivex.Completable

internal class FcmDeviceTokenServiceImpl(private val api: FcmDeviceTokenApi) : FcmDeviceTokenService {

    override fun register(pFcmDeviceToken: String, pPatientId: Int): Completable {
        val fcmDeviceTokenRequest = MdlFcmDeviceTokenRequest.withFcmDeviceToken(pFcmDeviceToken, pPatientId)
        return api.register(fcmDeviceTokenRequest)
    }
}
