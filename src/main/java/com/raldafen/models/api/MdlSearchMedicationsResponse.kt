package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlMedication

/**
 * The medications that a search found.
 */
data class MdlSearchMedicationsResponse(
    @SerializedName("medications") val medications: Optional<List<MdlMedication>> = Optional.absent()
)
