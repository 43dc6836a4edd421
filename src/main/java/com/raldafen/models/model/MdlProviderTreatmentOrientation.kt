/*
 * One treatment orientation that a provider search offers, named by a
 * MdlProviderTreatmentOrientationName; absent when not sent.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlProviderTreatmentOrientationName

data class MdlProviderTreatmentOrientation(
    @SerializedName("name") val name: Optional<MdlProviderTreatmentOrientationName> = Optional.absent()
)
