/*
 * Posts a device token registration to a single fixed endpoint; the patient goes inside the
 * request body, not the path.
 */
package com.raldafen.services.account

import com.raldafen.models.api.MdlFcmDeviceTokenRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

internal interface FcmDeviceTokenApi {

    @POST(ENDPOINT)
    fun register(@Body pFcmDeviceTokenRequest: MdlFcmDeviceTokenRequest): Completable

    companion object {
        const val ENDPOINT = "api/v1/mobile_device_registrations"
    }
}
