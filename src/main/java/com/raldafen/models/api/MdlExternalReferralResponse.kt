/*
 * Reads the external referrals from "external_cust_appointments" as an Optional list, absent by
 * default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlExternalReferral

data class MdlExternalReferralResponse(
    @SerializedName("external_cust_appointments") val externalReferrals: Optional<List<MdlExternalReferral>> = Optional.absent()
)
