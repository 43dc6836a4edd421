/*
 * Wraps the patient's lab orders under the lab_orders key, absent by default.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlLabOrdersResponseContainer(
    @SerializedName("lab_orders") val labOrdersContainer: Optional<List<MdlLabOrder>> = Optional.absent()
)
