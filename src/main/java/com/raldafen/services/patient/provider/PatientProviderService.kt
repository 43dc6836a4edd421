/*
 * Defines the contract for searching providers for a patient and for loading the option lists a
 * search is filtered by. Most option lookups take a patient id, a FwfState and a provider type id,
 * so each list is scoped to one state and provider type. Searches take
 * MdlPatientProviderSearchCriteria plus a photo size parameter and emit provider availability
 * entries. Pcp lookups stand apart and take only strings.
 */
package com.raldafen.services.patient.provider

import com.raldafen.models.enumz.MdlConsultationType
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.model.MdlPatientPcp
import com.raldafen.models.model.MdlPatientPcpDetail
import com.raldafen.models.model.MdlPatientProviderSearchCriteria
import com.raldafen.models.model.MdlProviderAvailability
import com.raldafen.models.model.MdlProviderLanguage
import com.raldafen.models.model.MdlProviderPopulationServed
import com.raldafen.models.model.MdlProviderSpecialty
import com.raldafen.models.model.MdlProviderSpecificTimeOption
import com.raldafen.models.model.MdlProviderTreatmentOrientation
import com.raldafen.models.model.MdlProviderType
import com.raldafen.models.model.MdlProviderTypePrice
import com.raldafen.models.model.MdlServiceTypeListResponse
import io.reactivex.Single
import kotlin.Pair

interface PatientProviderService {

    /**
     * This search has no paging arguments, so how many results come back is left to the
     * implementation.
     */
    fun search(
        pPatientId: Int,
        pPatientProviderSearchCriteria: MdlPatientProviderSearchCriteria,
        pPhotoSizeQueryParam: MdlPhotoSizeQueryParam
    ): Single<List<MdlProviderAvailability>>

    /**
     * This is the same search, with the page and page size supplied by the caller.
     */
    fun search(
        pPatientId: Int,
        pPatientProviderSearchCriteria: MdlPatientProviderSearchCriteria,
        pPhotoSizeQueryParam: MdlPhotoSizeQueryParam,
        pPage: Int,
        pPageSize: Int
    ): Single<List<MdlProviderAvailability>>

    /**
     * This lookup needs no provider type id, since provider type is what the other option lookups
     * are scoped by.
     */
    fun getProviderTypeSearchOptions(pPatientId: Int, pState: FwfState): Single<List<MdlProviderType>>

    fun getProviderSpecialtySearchOptions(
        pPatientId: Int,
        pState: FwfState,
        pProviderTypeId: Int
    ): Single<List<MdlProviderSpecialty>>

    fun getConsultationTypeSearchOptions(
        pPatientId: Int,
        pState: FwfState,
        pProviderTypeId: Int
    ): Single<List<MdlConsultationType>>

    /**
     * The consultation types and a Boolean arrive together in one Pair, so a caller needing both
     * waits on a single result.
     */
    fun getConsultationTypesAndOnCall(
        pPatientId: Int,
        pState: FwfState,
        pProviderTypeId: Int
    ): Single<Pair<List<MdlConsultationType>, Boolean>>

    fun getProviderLanguageSearchOptions(
        pPatientId: Int,
        pState: FwfState,
        pProviderTypeId: Int
    ): Single<List<MdlProviderLanguage>>

    /**
     * This check takes full search criteria instead of separate state and provider type arguments.
     */
    fun isDoctorOnCall(
        pPatientId: Int,
        pPatientProviderSearchCriteria: MdlPatientProviderSearchCriteria
    ): Single<Boolean>

    /**
     * There are two overloads: this one decides from the state alone, and the next one from the
     * whole search criteria.
     */
    fun isTelemedicineRestricted(pPatientId: Int, pState: FwfState): Single<Boolean>

    fun isTelemedicineRestricted(
        pPatientId: Int,
        pPatientProviderSearchCriteria: MdlPatientProviderSearchCriteria
    ): Single<Boolean>

    fun getSpecificTimeOptionList(
        pPatientId: Int,
        pState: FwfState,
        pProviderTypeId: Int
    ): Single<List<MdlProviderSpecificTimeOption>>

    fun getPopulationServedOptions(
        pPatientId: Int,
        pState: FwfState,
        pProviderTypeId: Int
    ): Single<List<MdlProviderPopulationServed>>

    fun getTreatmentOrientationOptions(
        pPatientId: Int,
        pState: FwfState,
        pProviderTypeId: Int
    ): Single<List<MdlProviderTreatmentOrientation>>

    /**
     * Unlike the other lookups, pcp search and detail take no patient id, and the detail id is a
     * String, not an Int.
     */
    fun searchPcp(pPcpSearch: String): Single<List<MdlPatientPcp>>

    fun getPcpDetail(pId: String): Single<MdlPatientPcpDetail>

    fun getProviderTypePrices(pPatientId: Int): Single<List<MdlProviderTypePrice>>

    /**
     * The API returns a legacy response wrapper, so implementations must turn it into this plain
     * provider type list.
     */
    fun getProviderTypeListLegacy(pPatientId: Int): Single<List<MdlProviderType>>

    /**
     * The API wants a state abbreviation string, so implementations must convert the FwfState into
     * one. A null providerId sends no physician filter.
     */
    fun getServiceTypeList(
        patientId: Int,
        state: FwfState,
        providerId: Int? = null
    ): Single<MdlServiceTypeListResponse>
}
