package com.raldafen.models.api.healthtracking

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A cloud device source connected for the patient.
 */
data class MdlCloudDevicesTable(
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
