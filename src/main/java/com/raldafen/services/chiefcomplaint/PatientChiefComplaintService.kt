/*
 * Searches chief complaints by text, taking the language as a Locale rather than the raw code
 * string.
 */
package com.raldafen.services.chiefcomplaint

import com.raldafen.models.model.MdlPatientChiefComplaint
import io.reactivex.Single
import java.util.Locale

interface PatientChiefComplaintService {
  fun search(pQuery: String, pSearchLanguage: Locale, pSearchLimit: Int): Single<List<MdlPatientChiefComplaint>>
}
