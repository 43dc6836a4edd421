package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * One of a patient's procedures (surgeries); its id is absent until the backend has stored it.
 */
data class MdlPatientProcedure(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("procedure_year") val procedureYear: Optional<Int> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
