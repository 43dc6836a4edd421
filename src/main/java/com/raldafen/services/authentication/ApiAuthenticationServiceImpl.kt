/*
 * Provides API sessions by passing each session request to a MemoryCachedSingleMap. The map's
 * loader waits for the API instance Single and then posts the request.
 */
package com.raldafen.services.authentication

import com.raldafen.models.api.MdlApiSessionRequest
import com.raldafen.models.model.MdlApiSession
import com.raldafen.services.rx.MemoryCachedSingleMap

import io.reactivex.Single

class ApiAuthenticationServiceImpl(
    apiAuthenticationServiceApiSingle: Single<ApiAuthenticationServiceApi>
) : ApiAuthenticationService {

    /**
     * Requests serve as map keys, so their equality decides which entry a call uses; flatMap
     * defers the post until the API instance is emitted.
     */
    private val mMemoryCachedSingle: MemoryCachedSingleMap<MdlApiSessionRequest, MdlApiSession> =
        MemoryCachedSingleMap { apiSessionRequest ->
        apiAuthenticationServiceApiSingle
                .flatMap { it.getApiSession(apiSessionRequest) }
        }

    override fun getApiToken(pMdlApiSessionRequest: MdlApiSessionRequest): Single<MdlApiSession> {
        return mMemoryCachedSingle[pMdlApiSessionRequest]
    }
}
