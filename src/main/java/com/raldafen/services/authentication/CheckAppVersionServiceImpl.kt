/*
 * Runs the compatibility check by taking the Retrofit API from a DynamicCachedSingle built around
 * the supplied API Single, then issuing the request once that API is emitted.
 */
package com.raldafen.services.authentication

import com.raldafen.models.model.MdlCheckAppVersionCompatibilityResponse
import com.raldafen.services.rx.DynamicCachedSingle

import io.reactivex.Single

class CheckAppVersionServiceImpl(apiSingle : Single<CheckAppVersionApi>) : CheckAppVersionService {

    private val mDynamicCachedApi : DynamicCachedSingle<CheckAppVersionApi> =
            DynamicCachedSingle.builder(apiSingle).build()

    override fun checkAppVersionCompatibility(pVersionCode: Int, pOs : String): Single<MdlCheckAppVersionCompatibilityResponse> {
        // flatMap sends the request only after the API emits, and an error from either step ends
        // the returned Single.
        return mDynamicCachedApi.value.flatMap { api -> api.checkAppVersionCompatibility(pVersionCode, pOs) }
    }
}
