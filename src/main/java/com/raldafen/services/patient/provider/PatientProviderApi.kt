/*
 * Declares the Retrofit endpoints behind provider search and its option lists. Provider search
 * posts a request body to a patient-scoped v2 path. Pcp lookups use a health-system route with no
 * patient id. Provider type prices, the legacy provider type list and service types each have
 * their own path, mixing v1 and v2 versions, and every call returns a Single of the parsed
 * response.
 */
package com.raldafen.services.patient.provider

import com.raldafen.models.api.MdlPatientPcpDetailSearchResponse
import com.raldafen.models.api.MdlPatientPcpSearchResponse
import com.raldafen.models.api.MdlPatientProviderSearchRequest
import com.raldafen.models.api.MdlPatientProviderSearchResponse
import com.raldafen.models.model.MdlProviderTypeListLegacyResponse
import com.raldafen.models.model.MdlProviderTypePrice
import com.raldafen.models.model.MdlServiceTypeListResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientProviderApi {

    companion object {
        const val HEALTH_SYSTEM_PROVIDER_ENDPOINT = "api/v1/health_systems/providers"
        const val PROVIDER_TYPES_ENDPOINT_LEGACY = "api/v2/patients/{patient_id}/provider_types"
        const val PROVIDER_TYPE_PRICES_ENDPOINT = "api/v2/patients/{patient_id}/provider_type_prices"
        const val ENDPOINT = "api/v2/patients/{patient_id}/providers"
        const val SERVICE_TYPES_ENDPOINT = "api/v1/patients/{patient_id}/home/appointments"
    }

    @POST(ENDPOINT + "/search")
    fun search(
        @Path("patient_id") pPatientId: Int,
        @Body pPatientProviderSearchRequest: MdlPatientProviderSearchRequest
    ): Single<MdlPatientProviderSearchResponse>

    /**
     * This and getPcpDetails call the same pcp_search path. Only the query parameter differs, q
     * for free text and id for a single entry, along with the response type parsed.
     */
    @GET("$HEALTH_SYSTEM_PROVIDER_ENDPOINT/pcp_search")
    fun searchPcp(@Query("q") pQuery: String): Single<MdlPatientPcpSearchResponse>

    @GET("$HEALTH_SYSTEM_PROVIDER_ENDPOINT/pcp_search")
    fun getPcpDetails(@Query("id") pPcpId: String): Single<MdlPatientPcpDetailSearchResponse>

    @GET(PROVIDER_TYPE_PRICES_ENDPOINT)
    fun getProviderTypePrices(
        @Path("patient_id") pPatientId: Int
    ): Single<List<MdlProviderTypePrice>>

    @GET(PROVIDER_TYPES_ENDPOINT_LEGACY)
    fun getProviderTypeListLegacy(@Path("patient_id") pPatientId: Int): Single<MdlProviderTypeListLegacyResponse>

    /**
     * When providerId is null, Retrofit leaves physician_id out of the query string, so the
     * results are not narrowed to a physician.
     */
    @GET(SERVICE_TYPES_ENDPOINT)
    fun getServiceTypeList(
        @Path("patient_id") patientId: Int,
        @Query("state_abbrev") state: String,
        @Query("physician_id") providerId: Int? = null
    ): Single<MdlServiceTypeListResponse>
}
