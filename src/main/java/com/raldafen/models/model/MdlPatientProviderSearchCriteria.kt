package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.fwf.FwfState

/**
 * What a provider search is narrowed to. Also the key of the search option cache, hence a data class.
 */
data class MdlPatientProviderSearchCriteria(
    @SerializedName("state") val state: FwfState? = null,
    @SerializedName("provider_type_id") val providerTypeId: Int? = null
) {
    class Builder {
        private var state: FwfState? = null
        private var providerTypeId: Int? = null

        fun state(pState: FwfState?) = apply { state = pState }

        fun providerTypeId(pProviderTypeId: Int?) = apply { providerTypeId = pProviderTypeId }

        fun build() = MdlPatientProviderSearchCriteria(state, providerTypeId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
