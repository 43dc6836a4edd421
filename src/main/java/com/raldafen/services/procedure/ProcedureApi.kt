/*
 * Declares the Retrofit GET call that fetches the whole procedure list as one RxJava emission.
 */
package com.raldafen.services.procedure

import com.raldafen.models.model.MdlProcedure
import io.reactivex.Single
import retrofit2.http.GET

@SuppressWarnings("PMD")
interface ProcedureApi {

  companion object {
    const val ENDPOINT = "api/v1/evr_surgeries"
  }

  @GET(ENDPOINT)
  fun get(): Single<List<MdlProcedure>>

}
