/*
 * Implements the allergy contract on top of PatientAllergyApi and turns the API's bodiless replies
 * into Singles that emit the allergy the caller passed in. An allergy being added must have no id,
 * and one being deleted must have an id; both checks throw before any request is built.
 */
package com.raldafen.services.patient.allergy

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlAddAllergyRequest
import com.raldafen.models.model.MdlPatientAllergy
import io.reactivex.Single

class PatientAllergyServiceImpl(private val api: PatientAllergyApi) :
    PatientAllergyService {

  override fun get(pPatientId: Int): Single<List<MdlPatientAllergy>> {
    // If flatMapOptional yields no allergies, toSingle emits an empty ArrayList in their place.
    return api.get(pPatientId)
        .flatMapOptional { it.allergies }
        .toSingle(ArrayList())
  }

  override fun add(
      pPatientId: Int,
      pAllergy: MdlPatientAllergy
  ): Single<MdlPatientAllergy> {
    require(pAllergy.id.orNull() == null) { "id() must be null" }

    val requestBody = MdlAddAllergyRequest.builder().allergy(pAllergy)
        .build()
    // The emitted allergy is the input object, so it still has no id after a successful add.
    return api.add(pPatientId, requestBody).toSingleDefault(pAllergy)
  }

  override fun delete(
      pPatientId: Int,
      pAllergy: MdlPatientAllergy
  ): Single<MdlPatientAllergy> {
    require(pAllergy.id.orNull() != null) { "id() cannot be null" }
    return api.delete(pPatientId, pAllergy.id.get())
        .toSingleDefault(pAllergy)
  }

}
