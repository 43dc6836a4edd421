package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * What to search pharmacies by; a null criterion is left out of the body.
 */
data class MdlPharmacySearchCriteria(
    @SerializedName("name") val name: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null
)
