/*
 * Declares the Retrofit call that posts an allergy search request body to api/v1/allergies/search
 * and emits the decoded response as a Single.
 */
package com.raldafen.services.allergy

import com.raldafen.models.api.MdlSearchAllergiesRequest
import com.raldafen.models.api.MdlSearchAllergiesResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * [AllergyApi] API
 */
interface AllergyApi {

    @POST("$ALLERGIES_ENDPOINT/search")
    fun searchAllergies(@Body pSearchAllergiesRequest: MdlSearchAllergiesRequest): Single<MdlSearchAllergiesResponse>

    companion object {
        const val ALLERGIES_ENDPOINT = "api/v1/allergies"
    }
}
