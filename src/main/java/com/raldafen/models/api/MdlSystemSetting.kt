/*
 * One named system setting with its value kept as text, each part absent when the reply omits it.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlSystemSetting(
    @SerializedName("name") val name: Optional<String> = Optional.absent(),
    @SerializedName("value") val value: Optional<String> = Optional.absent()
)
