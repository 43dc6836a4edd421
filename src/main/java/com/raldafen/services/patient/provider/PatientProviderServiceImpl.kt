/*
 * Answers provider-search queries for a patient by turning criteria into search requests sent
 * through PatientProviderApi, then reading providers, option lists and flags out of the responses.
 * Provider searches pass each result through PhotoUrlHelper before returning them. Most option
 * lookups, and the state-only telemedicine check, share one zero-size search response per patient,
 * state and provider type, held in mSearchOptionMap. Consultation types, on-call checks and the
 * criteria-based telemedicine check build a new request on each call. Primary-care lookups,
 * prices, legacy provider types and service types go to the API with little or no reshaping.
 */
package com.raldafen.services.patient.provider

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlPatientProviderSearchRequest
import com.raldafen.models.api.MdlPatientProviderSearchResponse
import com.raldafen.models.enumz.MdlConsultationType
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.enumz.MdlProviderPopulationServedName
import com.raldafen.models.enumz.MdlProviderTreatmentOrientationName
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
import com.raldafen.services.rx.DynamicCachedSingle
import com.raldafen.services.util.PhotoUrlHelper
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Its only state is mSearchOptionMap; the API and photo helper are injected and used as given.
 */
class PatientProviderServiceImpl(
        private val api: PatientProviderApi,
        private val photoUrlHelper: PhotoUrlHelper
) : PatientProviderService {

    /**
     * Entries are keyed by the patient id and criteria holding only state and provider type and are
     * never removed, so one entry lives per patient, state and provider type for the lifetime of
     * this service.
     */
    private val mSearchOptionMap = ConcurrentHashMap<Pair<Int, MdlPatientProviderSearchCriteria>, DynamicCachedSingle<MdlPatientProviderSearchResponse>>()

    override fun search(pPatientId: Int, pPatientProviderSearchCriteria: MdlPatientProviderSearchCriteria, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): Single<List<MdlProviderAvailability>> {
        // No page or perPage is set, so paging is left unset on the request.
        val patientProviderSearchRequest = MdlPatientProviderSearchRequest.builder()
                .patientProviderSearchCriteria(pPatientProviderSearchCriteria)
                .build()
        return searchProviders(pPatientId, patientProviderSearchRequest, pPhotoSizeQueryParam)
    }

    override fun search(pPatientId: Int, pPatientProviderSearchCriteria: MdlPatientProviderSearchCriteria, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam, pPage: Int, pPageSize: Int): Single<List<MdlProviderAvailability>> {
        // Works like the overload above, but passes the caller's page and page size through
        // unchanged.
        val patientProviderSearchRequest = MdlPatientProviderSearchRequest.builder()
                .patientProviderSearchCriteria(pPatientProviderSearchCriteria)
                .page(pPage)
                .perPage(pPageSize)
                .build()
        return searchProviders(pPatientId, patientProviderSearchRequest, pPhotoSizeQueryParam)
    }

    override fun getProviderTypeSearchOptions(pPatientId: Int, pState: FwfState): Single<List<MdlProviderType>> {
        // A null provider type makes this share one cached entry per patient and state with
        // isTelemedicineRestricted(pPatientId, pState), separate from the per-type entries.
        // Missing options or a missing list end in the empty ArrayList default, and the final map
        // copies the list into a new ArrayList instead of returning the list object inside the
        // response.
        return retrieveSearchResponse(pPatientId, pState, null)
                .flatMapOptional { it.patientProviderSearchOptions }
                .flatMapOptional { it.providerTypes }
                .toSingle(ArrayList())
                .map { ArrayList(it) }
    }

    override fun getProviderSpecialtySearchOptions(pPatientId: Int, pState: FwfState, pProviderTypeId: Int): Single<List<MdlProviderSpecialty>> {
        // Uses the same cache entry as the language, specific-time, population and orientation
        // lookups for this patient, state and provider type.
        return retrieveSearchResponse(pPatientId, pState, pProviderTypeId)
                .flatMapOptional { it.patientProviderSearchOptions }
                .flatMapOptional { it.specialties }
                .toSingle(ArrayList())
                .map { ArrayList(it) }
    }

    override fun getConsultationTypeSearchOptions(pPatientId: Int, pState: FwfState, pProviderTypeId: Int): Single<List<MdlConsultationType>> {
        // Builds the same zero-size request that retrieveSearchResponse builds, but sends it
        // without going through mSearchOptionMap, so consultation types are never read from the
        // cached response.
        val retrieveSearchOptionRequest = MdlPatientProviderSearchRequest.builder()
                .patientProviderSearchCriteria(MdlPatientProviderSearchCriteria.builder()
                        .state(pState)
                        .providerTypeId(pProviderTypeId)
                        .build())
                .page(1)
                .perPage(0)
                .build()
        return search(pPatientId, retrieveSearchOptionRequest)
                .flatMapOptional { it.patientProviderSearchOptions }
                .flatMapOptional { it.consultationTypes }
                .toSingle(ArrayList())
                .map { ArrayList(it) }
    }

    override fun getConsultationTypesAndOnCall(pPatientId: Int, pState: FwfState, pProviderTypeId: Int): Single<Pair<List<MdlConsultationType>, Boolean>> {
        val retrieveSearchOptionRequest = MdlPatientProviderSearchRequest.builder()
            .patientProviderSearchCriteria(MdlPatientProviderSearchCriteria.builder()
                .state(pState)
                .providerTypeId(pProviderTypeId)
                .build())
            .page(1)
            .perPage(0)
            .build()

        return search(pPatientId, retrieveSearchOptionRequest)
            .map {
                // An absent options object and an absent list both fall back to an empty mutable
                // list, and a missing on-call flag counts as false, so every successful response
                // yields a pair.
                val consultTypes: List<MdlConsultationType> = it.patientProviderSearchOptions.orNull()
                    ?.consultationTypes?.orNull() ?: mutableListOf()
                val onCall: Boolean = it.isDoctorOnCall.or(false)

                Pair(consultTypes, onCall)
            }
    }

    override fun getProviderLanguageSearchOptions(pPatientId: Int, pState: FwfState, pProviderTypeId: Int): Single<List<MdlProviderLanguage>> {
        // Absent options or languages give an empty list, which is copied like the other option
        // lists.
        return retrieveSearchResponse(pPatientId, pState, pProviderTypeId)
                .flatMapOptional { it.patientProviderSearchOptions }
                .flatMapOptional { it.languages }
                .toSingle(ArrayList())
                .map { ArrayList(it) }
    }

    override fun isDoctorOnCall(pPatientId: Int, pPatientProviderSearchCriteria: MdlPatientProviderSearchCriteria): Single<Boolean> {
        val retrieveSearchOptionRequest = MdlPatientProviderSearchRequest.builder()
                .patientProviderSearchCriteria(pPatientProviderSearchCriteria)
                .page(1)
                .perPage(0)
                .build()
        // Unlike the cached lookups, the caller's full criteria are sent, not just state and type.
        // The result isn't stored, and an absent flag reads as false.
        return search(pPatientId, retrieveSearchOptionRequest)
                .map { it.isDoctorOnCall.or(false) }
    }

    override fun isTelemedicineRestricted(pPatientId: Int, pState: FwfState): Single<Boolean> {
        // Shares the null-provider-type cache entry with getProviderTypeSearchOptions; an absent
        // flag maps to false.
        return retrieveSearchResponse(pPatientId, pState, null)
                .flatMapOptional { it.isTelemedicineRestricted }
                .toSingle(false)
    }

    /**
     * Each provider's photo URL is built at pPhotoSizeQueryParam; a response without providers gives
     * an empty list.
     */
    private fun searchProviders(pPatientId: Int, pPatientProviderSearchRequest: MdlPatientProviderSearchRequest, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): Single<List<MdlProviderAvailability>> {
        val searchProviderList = search(pPatientId, pPatientProviderSearchRequest)
                .flatMapOptional { it.providers }
                .toSingle(ArrayList())
        // flatMap waits for the whole provider list before the per-item photo transform starts. An
        // empty list completes at once and gives an empty result.
        return searchProviderList.flatMap { providerAvailabilities ->
            Observable.fromIterable(providerAvailabilities)
                    .compose(photoUrlHelper.providerAvailabilityPhotoUrlTransformer(pPhotoSizeQueryParam))
                    .toList()
        }
    }

    private fun search(pPatientId: Int, pPatientProviderSearchRequest: MdlPatientProviderSearchRequest): Single<MdlPatientProviderSearchResponse> {
        // Every uncached search path ends here; nothing is added to the API call.
        return api.search(pPatientId, pPatientProviderSearchRequest)
    }

    // Search options are fetched with an empty page and cached per patient, state and provider type.
    private fun retrieveSearchResponse(pPatientId: Int, pState: FwfState, pProviderTypeId: Int?): Single<MdlPatientProviderSearchResponse> {
        // This criteria object serves only as the cache key, and an equal one is built again
        // inside the request. An existing entry is reused only when the criteria compare equal.
        val criteria = MdlPatientProviderSearchCriteria.builder()
                .state(pState)
                .providerTypeId(pProviderTypeId)
                .build()
        // Locking the whole check-then-put stops two concurrent callers from each creating and
        // storing a DynamicCachedSingle for the same key. The ConcurrentHashMap alone wouldn't
        // make the two steps atomic.
        synchronized(mSearchOptionMap) {
            var cachedSingle: DynamicCachedSingle<MdlPatientProviderSearchResponse>? = mSearchOptionMap.get(pPatientId to criteria)
            if (cachedSingle == null) {
                val retrieveSearchOptionRequest = MdlPatientProviderSearchRequest.builder()
                        .patientProviderSearchCriteria(MdlPatientProviderSearchCriteria.builder()
                                .state(pState)
                                .providerTypeId(pProviderTypeId)
                                .build())
                        .page(1)
                        .perPage(0)
                        .build()
                val sourceSingle = search(pPatientId, retrieveSearchOptionRequest)
                cachedSingle = DynamicCachedSingle.builder(sourceSingle)
                        .build()
                // The entry is stored before the source has produced anything, so a later call
                // with the same key reuses this DynamicCachedSingle.
                mSearchOptionMap.put(pPatientId to criteria, cachedSingle)
            }
            // Callers get the Single exposed by the shared DynamicCachedSingle, not sourceSingle
            // itself.
            return cachedSingle.value
        }
    }

    override fun isTelemedicineRestricted(pPatientId: Int, pPatientProviderSearchCriteria: MdlPatientProviderSearchCriteria): Single<Boolean> {
        // No zero-size page is set and nothing is cached here, unlike the state-only overload.
        val patientProviderSearchRequest = MdlPatientProviderSearchRequest.builder()
                .patientProviderSearchCriteria(pPatientProviderSearchCriteria)
                .build()
        return search(pPatientId, patientProviderSearchRequest)
                .flatMapOptional { it.isTelemedicineRestricted }
                .toSingle(false)
    }

    override fun getSpecificTimeOptionList(pPatientId: Int, pState: FwfState, pProviderTypeId: Int): Single<List<MdlProviderSpecificTimeOption>> {
        // Absent options or a missing list give an empty list, and the result is copied into a new
        // ArrayList.
        return retrieveSearchResponse(pPatientId, pState, pProviderTypeId)
                .flatMapOptional { it.patientProviderSearchOptions }
                .flatMapOptional { it.specificTimeOptionList }
                .toSingle(ArrayList())
                .map { ArrayList<MdlProviderSpecificTimeOption>(it) }
    }

    override fun getPopulationServedOptions(pPatientId: Int, pState: FwfState, pProviderTypeId: Int): Single<List<MdlProviderPopulationServed>> {
        return retrieveSearchResponse(pPatientId, pState, pProviderTypeId)
                .flatMapOptional { it.patientProviderSearchOptions }
                .flatMapOptional { it.populationServedList }
                .toSingle(ArrayList())
                .flatMap {
                    // Empty lists skip the filter and are returned as they are. Otherwise entries
                    // named NOT_FOUND are dropped, while entries with an absent name stay because
                    // null isn't NOT_FOUND: for example [A, NOT_FOUND, absent] becomes [A,
                    // absent], in the same order.
                    providerPopulationServedList ->
                    if (providerPopulationServedList.isEmpty()) {
                        Single.just(providerPopulationServedList)
                    } else {
                        Observable.fromIterable(providerPopulationServedList)
                                .filter { it.name.orNull() != MdlProviderPopulationServedName.NOT_FOUND }
                                .toList()
                    }
                }
    }

    override fun getTreatmentOrientationOptions(pPatientId: Int, pState: FwfState, pProviderTypeId: Int): Single<List<MdlProviderTreatmentOrientation>> {
        return retrieveSearchResponse(pPatientId, pState, pProviderTypeId)
                .flatMapOptional { it.patientProviderSearchOptions }
                .flatMapOptional { it.treatmentOrientationList }
                .toSingle(ArrayList())
                .flatMap {
                    // Filters NOT_FOUND orientations the same way as getPopulationServedOptions,
                    // keeping both the order and any entries without a name.
                    treatmentOrientationList ->
                    if (treatmentOrientationList.isEmpty()) {
                        Single.just(treatmentOrientationList)
                    } else {
                        Observable.fromIterable(treatmentOrientationList)
                                .filter { it.name.orNull() != MdlProviderTreatmentOrientationName.NOT_FOUND }
                                .toList()
                    }
                }
    }

    override fun searchPcp(pPcpSearch: String): Single<List<MdlPatientPcp>> {
        // A response without a body list gives an empty list; otherwise each body becomes one
        // MdlPatientPcp, in the same order.
        return api.searchPcp(pPcpSearch)
                .flatMapOptional { it.pcpSearchResponseBody }
                .toSingle(ArrayList())
                .flatMap { responseBodies ->
                    Observable.fromIterable(responseBodies)
                            .map { MdlPatientPcp.fromResponseBody(it) }
                            .toList()
                }
    }

    /**
     * Unlike the list lookups, no default is supplied when the detail is absent.
     */
    override fun getPcpDetail(pId: String): Single<MdlPatientPcpDetail> =
            api.getPcpDetails(pId).map { it.patientPcpDetail.get() }

    override fun getProviderTypePrices(pPatientId: Int): Single<List<MdlProviderTypePrice>> {
        return api.getProviderTypePrices(pPatientId)
    }

    override fun getProviderTypeListLegacy(pPatientId: Int): Single<List<MdlProviderType>> {
        // Each provider type in the response is replaced by its withSimpleId() result, and the
        // list keeps its order.
        return api.getProviderTypeListLegacy(pPatientId)
            .map { response -> response.providerTypeList.map{ it.withSimpleId() } }
    }

    override fun getServiceTypeList(patientId : Int, state : FwfState, providerId : Int?): Single<MdlServiceTypeListResponse> {
        // The state goes to the API as its enum name, and a null providerId is passed through
        // unchanged.
        return api.getServiceTypeList(patientId, state.name, providerId)
    }
}
