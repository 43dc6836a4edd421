/*
 * Reads the previous providers as an Optional list, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlProvider

data class MdlGetPreviousProvidersResponse(
    @SerializedName("providers") val providers: Optional<List<MdlProvider>> = Optional.absent()
)
