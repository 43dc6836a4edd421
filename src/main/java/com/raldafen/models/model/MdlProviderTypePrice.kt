package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** What a visit with one kind of provider costs; [providerTypeId] names its [MdlProviderType]. */
data class MdlProviderTypePrice(
    @SerializedName("provider_type_id") val providerTypeId: Optional<String> = Optional.absent(),
    @SerializedName("price") val price: Optional<Double> = Optional.absent()
)
