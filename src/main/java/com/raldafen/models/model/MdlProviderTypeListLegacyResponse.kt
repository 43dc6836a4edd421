/*
 * The legacy provider type list, whose compound ids MdlProviderType.withSimpleId shortens; empty
 * by default.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
data class MdlProviderTypeListLegacyResponse(
    @SerializedName("provider_type_list") val providerTypeList: List<MdlProviderType> = emptyList()
)
