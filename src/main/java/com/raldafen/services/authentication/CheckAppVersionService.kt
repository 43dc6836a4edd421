/*
 * Exposes the app-version compatibility check as a Single, given a version code and an OS name.
 */
package com.raldafen.services.authentication

import com.raldafen.models.model.MdlCheckAppVersionCompatibilityResponse

import io.reactivex.Single

interface CheckAppVersionService {
    fun checkAppVersionCompatibility(pVersionCode : Int, pOs : String) : Single<MdlCheckAppVersionCompatibilityResponse>
}
