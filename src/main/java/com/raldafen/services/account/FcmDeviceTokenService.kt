package com.raldafen.services.account

import io.reactivex.Completable

/**
 * Completes when the registration call succeeds; no reply body is returned.
 */
interface FcmDeviceTokenService {

    /**
     * Register FCM device token for specific patient.
     * @param pFcmDeviceToken - FCM device token
     * @param pPatientId      - unique user identifier
     * @return [Completable] of the registration
     */
    fun register(pFcmDeviceToken: String, pPatientId: Int): Completable
}
