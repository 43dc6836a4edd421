/*
 * Holds the session configuration that the backend returns after a resume request, absent when the
 * reply carries none.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlSessionResumeConfiguration

data class MdlSessionResumeResponse(
    @SerializedName("configuration")
    val configuration: Optional<MdlSessionResumeConfiguration> = Optional.absent()
)
