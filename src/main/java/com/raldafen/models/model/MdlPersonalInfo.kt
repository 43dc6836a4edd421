package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The personal part of a patient's health history.
 */
data class MdlPersonalInfo(
    @SerializedName("height_in_inches") val heightInInches: Optional<Double> = Optional.absent(),
    @SerializedName("weight_in_pounds") val weightInPounds: Optional<Double> = Optional.absent()
)
