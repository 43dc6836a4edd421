/*
 * Wraps the patient's current pharmacy, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPharmacy

data class MdlGetCurrentPharmacyResponse(
    @SerializedName("pharmacy") val pharmacy: Optional<MdlPharmacy> = Optional.absent()
)
