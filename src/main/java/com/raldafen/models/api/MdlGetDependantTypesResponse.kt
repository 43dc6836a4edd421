/*
 * Reads the dependant types from "dependant_types" as an Optional list, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlDependantType

data class MdlGetDependantTypesResponse(
    @SerializedName("dependant_types") val dependantTypes: Optional<List<MdlDependantType>> = Optional.absent()
)
