/*
 * Contract for searching allergies by a text query, emitting the matching allergies.
 */
package com.raldafen.services.allergy

import com.raldafen.models.model.MdlAllergy

import io.reactivex.Single

/**
 * Allergy interface.
 */
interface AllergyService {

    fun searchAllergies(pQuery: String): Single<List<MdlAllergy>>
}
