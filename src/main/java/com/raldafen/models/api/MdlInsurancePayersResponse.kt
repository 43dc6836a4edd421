/*
 * Reads the insurance payers from "insurance_payers" as an Optional list, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlInsurancePayer

data class MdlInsurancePayersResponse(
    @SerializedName("insurance_payers") val insurancePayers: Optional<List<MdlInsurancePayer>> = Optional.absent()
)
