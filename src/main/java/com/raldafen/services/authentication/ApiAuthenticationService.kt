package com.raldafen.services.authentication

import com.raldafen.models.api.MdlApiSessionRequest
import com.raldafen.models.model.MdlApiSession

import io.reactivex.Single

/**
 * Main interface to login to [ApiAuthenticationService] service for our api.
 */
interface ApiAuthenticationService {

    /**
     * Exchanges the request for an API session, reusing earlier results for equal requests.
     */
    fun getApiToken(pMdlApiSessionRequest: MdlApiSessionRequest): Single<MdlApiSession>

}
