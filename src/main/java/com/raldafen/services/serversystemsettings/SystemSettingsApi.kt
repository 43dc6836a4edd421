/*
 * Declares a Retrofit GET call that fetches the raw system settings response as an RxJava Single.
 */
package com.raldafen.services.serversystemsettings

import com.raldafen.models.api.MdlSystemSettingsResponse
import io.reactivex.Single
import retrofit2.http.GET

interface SystemSettingsApi {
    @GET(ENDPOINT)
    fun get(): Single<MdlSystemSettingsResponse>

    companion object {
        const val ENDPOINT = "api/v1/system_settings"
    }
}
