/*
 * Holds one affiliation search hit as a key and display name, built directly or through a static
 * builder whose setters chain by returning the builder.
 */
package com.raldafen.models.model

data class AffiliationSearchResultItem(
    val key: String,
    val displayName: String
) {
    class Builder {
        private var key: String = ""
        private var displayName: String = ""

        fun key(pKey: String) = apply { key = pKey }

        fun displayName(pDisplayName: String) = apply { displayName = pDisplayName }

        /**
         * Fields never set keep the builder's initial values instead of failing.
         */
        fun build() = AffiliationSearchResultItem(key, displayName)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
