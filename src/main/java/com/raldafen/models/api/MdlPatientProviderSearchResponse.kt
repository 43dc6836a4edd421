/*
 * Holds a provider search result: the providers with their availability, the search options the
 * backend offers, and two flags for doctor on call and restricted telemedicine. Each part is
 * absent when the reply omits it, so callers must check presence before use.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientProviderSearchOptions
import com.raldafen.models.model.MdlProviderAvailability

data class MdlPatientProviderSearchResponse(
    @SerializedName("providers") val providers: Optional<List<MdlProviderAvailability>> = Optional.absent(),
    @SerializedName("patient_provider_search_options")
    val patientProviderSearchOptions: Optional<MdlPatientProviderSearchOptions> = Optional.absent(),
    @SerializedName("is_doctor_on_call") val isDoctorOnCall: Optional<Boolean> = Optional.absent(),
    @SerializedName("is_telemedicine_restricted") val isTelemedicineRestricted: Optional<Boolean> = Optional.absent()
)
