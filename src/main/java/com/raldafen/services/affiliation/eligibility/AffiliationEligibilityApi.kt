/*
 * Declares Retrofit calls for affiliation eligibility details and eligibility checks. Details can
 * be read as a full list, by ID, or by a name search. Checks can be posted as a simple check or
 * fetched by a token path segment. Each call emits one result through an RxJava Single.
 */
package com.raldafen.services.affiliation.eligibility

import com.google.gson.JsonObject
import com.raldafen.models.api.MdlGetEligibilityCheckRequest
import com.raldafen.models.api.MdlGetEligibilityCheckResponse
import com.raldafen.models.model.MdlAffiliationEligibility
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AffiliationEligibilityApi {
    @GET(ENDPOINT)
    fun get(): Single<List<MdlAffiliationEligibility>>

    /**
     * The ID fills the {affiliation_id} segment, so ID 42 requests
     * api/v1/affiliation_eligibility_details/42.
     */
    @GET(ENDPOINT + "/{affiliation_id}")
    fun get(
            @Path("affiliation_id") pAffiliationId: Int
    ): Single<MdlAffiliationEligibility>

    @GET(ENDPOINT + "/search")
    fun search(
            @Query("name") pAffiliationName: String
    ): Single<MdlAffiliationEligibility>


    /**
     * The response is an untyped Gson JsonObject, so callers read its fields by name rather than
     * through a model.
     */
    @POST(ENDPOINT_ELIGIBILITY_CHECK + "/create_simple")
    fun checkSimple(
            @Body pGetEligibilityCheckRequest: MdlGetEligibilityCheckRequest
    ): Single<JsonObject>

    @GET(ENDPOINT_ELIGIBILITY_CHECK + "/{token}")
    fun check270(
            @Path("token") pToken: String
    ): Single<MdlGetEligibilityCheckResponse>



    companion object {
        private const val ENDPOINT = "api/v1/affiliation_eligibility_details"
        private const val ENDPOINT_ELIGIBILITY_CHECK = "api/v1/eligibility_checks"
    }
}
