/*
 * Holds the affiliation's services, not Optional, defaulting to an instance built with no
 * arguments.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlAffiliationServices

data class MdlGetAffiliationServicesResponse(
    @SerializedName("services") val services: MdlAffiliationServices = MdlAffiliationServices()
)
