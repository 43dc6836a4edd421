/*
 * Contract for fetching system settings as one asynchronous Single result.
 */
package com.raldafen.services.serversystemsettings

import com.raldafen.models.model.MdlSystemSettings
import io.reactivex.Single

interface SystemSettingsService {
    fun get(): Single<MdlSystemSettings>
}
