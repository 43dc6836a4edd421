package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** A specialty a provider search offers for the state and provider type searched. */
data class MdlProviderSpecialty(
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
