package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The kinds of vitals that a patient can record.
 */
data class MdlVitalsCatalogContainer(
    @SerializedName("vitals") val vitals: Optional<List<MdlVitalsCatalog>> = Optional.absent()
)
