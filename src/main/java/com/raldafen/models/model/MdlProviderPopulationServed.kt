/*
 * One population served that a provider search can be narrowed to, named by a
 * MdlProviderPopulationServedName; absent when not sent.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlProviderPopulationServedName

data class MdlProviderPopulationServed(
    @SerializedName("name") val name: Optional<MdlProviderPopulationServedName> = Optional.absent()
)
