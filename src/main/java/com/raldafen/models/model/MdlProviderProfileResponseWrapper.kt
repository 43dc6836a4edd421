/*
 * Unwraps the provider_profile_with_availability object, which defaults to an empty
 * MdlProviderProfile with every field absent.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
data class MdlProviderProfileResponseWrapper(
    @SerializedName("provider_profile_with_availability")
    val providerProfileWithAvailability: MdlProviderProfile = MdlProviderProfile()
)
