package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlLabCompany

/**
 * A lab order of the patient and the lab it goes to; changing its lab names it by [id].
 */
data class MdlLabOrder(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent(),
    @SerializedName("lab_name") val labName: Optional<MdlLabCompany> = Optional.absent()
)
