/*
 * Carries the search text for an allergy lookup, built through the static builder(); the query is
 * sent as given, with no trimming or length check.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * A search of allergies by free text.
 */
data class MdlSearchAllergiesRequest(
    @SerializedName("query") val query: String? = null
) {
    class Builder {
        private var query: String? = null

        fun query(pQuery: String) = apply { query = pQuery }

        fun build() = MdlSearchAllergiesRequest(query)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
