/*
 * Fetches system settings by resolving an API instance, calling its endpoint and keying the
 * returned settings by name into a model. The API Single is wrapped once at construction in a
 * DynamicCachedSingle, and each get() call resolves its value before issuing the request.
 */
package com.raldafen.services.serversystemsettings

import com.raldafen.models.api.MdlSystemSetting
import com.raldafen.models.api.MdlSystemSettingsResponse
import com.raldafen.models.model.MdlSystemSettings
import com.raldafen.models.model.MdlSystemSettingsBuilder
import com.raldafen.services.rx.DynamicCachedSingle
import io.reactivex.Single

class SystemSettingsServiceImpl(api: Single<SystemSettingsApi>) : SystemSettingsService {
    private val mDynamicCachedApi: DynamicCachedSingle<SystemSettingsApi> = DynamicCachedSingle.builder(
        api
    ).build()

    override fun get(): Single<MdlSystemSettings> = mDynamicCachedApi.value
            .flatMap { api: SystemSettingsApi -> api.get() }
            .map { response: MdlSystemSettingsResponse ->
                val builder: MdlSystemSettingsBuilder = MdlSystemSettings.builder()
                // An absent settings list yields an empty map rather than an error, so a response
                // without settings still builds a settings object.
                val map: Map<String, MdlSystemSetting> =
                    if (response.systemSettings.isPresent) {
                        asMap(response.systemSettings.get())
                    } else {
                        HashMap()
                    }
                builder.settings(map).build()
            }

    // Settings without a name are skipped.
    private fun asMap(systemSettings: List<MdlSystemSetting>): Map<String, MdlSystemSetting> {
        // LinkedHashMap keeps the server's order, and when two settings share a name the later one
        // overwrites the earlier, e.g. [a=1, a=2] gives a=2.
        val map: MutableMap<String, MdlSystemSetting> = LinkedHashMap()
        systemSettings.filter { it.name.isPresent }.forEach { map[it.name.get()] = it }
        return map
    }


}
