/*
 * Wraps the query string in a built search request, sends it through the API and reduces the
 * response to its allergy list.
 */
package com.raldafen.services.allergy

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlSearchAllergiesRequest
import com.raldafen.models.model.MdlAllergy

import io.reactivex.Single

/**
 * Allergy Service for Retrofit Service.
 */
class AllergyServiceImpl(private val api: AllergyApi,) : AllergyService {

    override fun searchAllergies(pQuery: String): Single<List<MdlAllergy>> {
        val searchAllergiesRequest = MdlSearchAllergiesRequest.builder()
            .query(pQuery)
            .build()
        // Maybe.toSingle(ArrayList()) turns an empty result into an empty list, so callers get an
        // empty list rather than an error when no allergies are extracted.
        return api.searchAllergies(searchAllergiesRequest)
            .flatMapOptional { it.allergies }
            .toSingle(ArrayList())
    }
}
