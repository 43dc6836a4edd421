/*
 * Contract for reading, adding and deleting a patient's allergies, where add and delete hand back
 * an allergy model instead of bare completion.
 */
package com.raldafen.services.patient.allergy

import com.raldafen.models.model.MdlPatientAllergy
import io.reactivex.Single

interface PatientAllergyService {

  fun get(pPatientId: Int): Single<List<MdlPatientAllergy>>

  fun add(
      pPatientId: Int,
      pAllergy: MdlPatientAllergy
  ): Single<MdlPatientAllergy>

  fun delete(
      pPatientId: Int,
      pAllergy: MdlPatientAllergy
  ): Single<MdlPatientAllergy>

}
