/*
 * Adapts the chief complaint search by turning the Locale into an upper-case language code. It
 * also unwraps the response to a list.
 */
package com.raldafen.services.chiefcomplaint

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.model.MdlPatientChiefComplaint
import io.reactivex.Single
import java.util.Locale

class PatientChiefComplaintServiceImpl(private val patientChiefComplaintApi: PatientChiefComplaintApi) : PatientChiefComplaintService {
  override fun search(pQuery: String, pSearchLanguage: Locale, pSearchLimit: Int): Single<List<MdlPatientChiefComplaint>> {
    // For example, Locale("en", "US") gives "en", which is sent as "EN". Locale.US keeps the case
    // change free of the device locale's rules. If flatMapOptional completes empty, toSingle emits
    // an empty list.
    return patientChiefComplaintApi.search(pQuery, pSearchLanguage.language.toUpperCase(Locale.US), pSearchLimit)
        .flatMapOptional { it.patientChiefComplaints }
        .toSingle(arrayListOf())
  }
}
