/*
 * Declares a Retrofit endpoint that fetches an affiliation's services as an RxJava Single.
 */
package com.raldafen.services.affiliation.secure

import com.raldafen.models.api.MdlGetAffiliationServicesResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * [AffiliationSecureApi] is intended for secure api calls.
 */
interface AffiliationSecureApi {

    /**
     * The affiliation id is substituted into the path, giving api/v1/affiliations/{id}/services.
     */
    @GET(ENDPOINT + "/{affiliation_id}/services")
    fun getServices(@Path("affiliation_id") pAffiliationId : String): Single<MdlGetAffiliationServicesResponse>

    companion object {
        private const val ENDPOINT = "api/v1/affiliations"
    }
}
