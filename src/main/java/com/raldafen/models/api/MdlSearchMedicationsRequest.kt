/*
 * Carries the search text for a medication lookup, built through the static builder(); build
 * passes the query unchanged, so a query never set stays null.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * A search of medications by free text.
 */
data class MdlSearchMedicationsRequest(
    @SerializedName("query") val query: String? = null
) {
    class Builder {
        private var query: String? = null

        fun query(pQuery: String) = apply { query = pQuery }

        fun build() = MdlSearchMedicationsRequest(query)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
