/*
 * Carries the publish and subscribe keys read from "publish_key" and "subscribe_key"; either one
 * stays absent when it is not set.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class PubSubCredentialsResponse(
    @SerializedName("publish_key") val publishKey: Optional<String> = Optional.absent(),
    @SerializedName("subscribe_key") val subscribeKey: Optional<String> = Optional.absent()
)
