package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlConsultationType

/**
 * The choices a provider search offers for the state and provider type searched.
 */
data class MdlPatientProviderSearchOptions(
    @SerializedName("provider_types") val providerTypes: Optional<List<MdlProviderType>> = Optional.absent(),
    @SerializedName("specialties") val specialties: Optional<List<MdlProviderSpecialty>> = Optional.absent(),
    @SerializedName("consultation_types") val consultationTypes: Optional<List<MdlConsultationType>> = Optional.absent(),
    @SerializedName("languages") val languages: Optional<List<MdlProviderLanguage>> = Optional.absent(),
    @SerializedName("specific_time_option_list")
    val specificTimeOptionList: Optional<List<MdlProviderSpecificTimeOption>> = Optional.absent(),
    @SerializedName("population_served_list")
    val populationServedList: Optional<List<MdlProviderPopulationServed>> = Optional.absent(),
    @SerializedName("treatment_orientation_list")
    val treatmentOrientationList: Optional<List<MdlProviderTreatmentOrientation>> = Optional.absent()
)
