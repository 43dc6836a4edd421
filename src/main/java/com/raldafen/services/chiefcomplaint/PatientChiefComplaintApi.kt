/*
 * Declares the Retrofit search endpoint for patient chief complaints. The term, language and limit
 * are sent as bracketed query parameters.
 */
package com.raldafen.services.chiefcomplaint

import com.raldafen.models.api.MdlSearchPatientChiefComplaintsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PatientChiefComplaintApi {
  companion object {
    const val ENDPOINT = "api/v1/patients"
  }

  /**
   * This resolves to api/v1/patients/chief_complaints. Each argument is sent as a search[...]
   * query key, for example search[limit]=10.
   */
  @GET("$ENDPOINT/chief_complaints")
  fun search(@Query("search[term]") pQuery: String,
             @Query("search[language]") pSearchLanguage: String,
             @Query("search[limit]") pSearchLimit: Int
  ): Single<MdlSearchPatientChiefComplaintsResponse>
}
