package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientAllergy

/**
 * A patient's allergies.
 */
data class MdlGetAllergiesResponse(
    @SerializedName("allergies") val allergies: Optional<List<MdlPatientAllergy>> = Optional.absent()
)
