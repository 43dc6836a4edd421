/*
 * Holds the list of US states, an empty list when the key is missing.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlUsState

data class MdlUsStatesResponse(
    @SerializedName("states") val states: List<MdlUsState> = emptyList()
)
