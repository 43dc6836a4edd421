/*
 * Wraps the patient's past lab tests under the lab_history key; the list is absent by default.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlLabHistoryResponseContainer(
    @SerializedName("lab_history") val labHistoryContainer: Optional<List<MdlLabHistory>> = Optional.absent()
)
