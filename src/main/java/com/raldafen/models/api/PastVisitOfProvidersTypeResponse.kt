/*
 * Holds the past visits, each with its provider, read from the "providers" key and defaulting to
 * an empty list.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

data class PastVisitOfProvidersTypeResponse(
    @SerializedName("providers") val providers: List<MdlPastVisitWithProvider> = emptyList()
)
