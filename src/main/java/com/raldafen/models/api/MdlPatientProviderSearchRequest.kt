/*
 * Builds the body of a provider search from criteria and paging values, through a builder that
 * Java callers get from the static builder().
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientProviderSearchCriteria

/**
 * The body of a provider search; a null page or page size is left out.
 */
data class MdlPatientProviderSearchRequest(
    @SerializedName("search_criteria") val patientProviderSearchCriteria: MdlPatientProviderSearchCriteria? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("per_page") val perPage: Int? = null
) {
    class Builder {
        private var patientProviderSearchCriteria: MdlPatientProviderSearchCriteria? = null
        private var page: Int? = null
        private var perPage: Int? = null

        fun patientProviderSearchCriteria(pCriteria: MdlPatientProviderSearchCriteria) =
            apply { patientProviderSearchCriteria = pCriteria }

        /**
         * page and perPage are passed through unchecked, so zero or negative values reach the body
         * as given.
         */
        fun page(pPage: Int) = apply { page = pPage }

        fun perPage(pPerPage: Int) = apply { perPage = pPerPage }

        /**
         * Setters left uncalled stay null here; Gson's default settings leave null fields out of
         * the JSON it writes.
         */
        fun build() = MdlPatientProviderSearchRequest(patientProviderSearchCriteria, page, perPage)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
