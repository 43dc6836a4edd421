/*
 * Declares the Retrofit GET call that sends an app version code and an OS name as query parameters
 * and returns the compatibility response as a Single.
 */
package com.raldafen.services.authentication

import com.raldafen.models.model.MdlCheckAppVersionCompatibilityResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface CheckAppVersionApi {

    companion object {
        const val CHECK_APP_VERSION_ENDPOINT = "api/v1/mobile_app_version"
    }

    /**
     * For example, version 57 with os "android" requests
     * api/v1/mobile_app_version?version_code=57&os=android, relative to the base URL's path.
     */
    @GET(CHECK_APP_VERSION_ENDPOINT)
    fun checkAppVersionCompatibility(@Query("version_code") pVersionCode : Int,
                                     @Query("os") pOs : String) : Single<MdlCheckAppVersionCompatibilityResponse>
}
