/*
 * Declares the Retrofit call that searches clinical concepts, sending the term and limit as query
 * parameters and emitting the parsed body once.
 */
package com.raldafen.services.clinicalconcept

import com.raldafen.models.api.MdlClinicalConceptRequest
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ClinicalConceptApi {

    @GET(ENDPOINT)
    fun searchClinicalConcept(@Query("search[term]") pSearchString: String,
                    @Query("search[limit]") pSearchLimit: Int)
            : Single<MdlClinicalConceptRequest>

    companion object {
        const val ENDPOINT = "api/v1/clinical_concepts"
    }
}
