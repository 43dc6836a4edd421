package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlProvider

/** The providers found near a zip code for an external referral program. */
data class MdlExternalReferralProviderSearchResponse(
    @SerializedName("providers") val providers: Optional<List<MdlProvider>> = Optional.absent()
)
