/*
 * Reads the supported countries as an Optional list, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlCountry

data class MdlGetSupportedCountriesResponse(
    @SerializedName("countries") val countries: Optional<List<MdlCountry>> = Optional.absent()
)
