/*
 * Fulfils the procedure contract by passing the call straight to the Retrofit API, with no mapping
 * or error handling added.
 */
package com.raldafen.services.procedure

import com.raldafen.models.model.MdlProcedure
import io.reactivex.Single

@SuppressWarnings("PMD")
class ProcedureServiceImpl(
    private val api: ProcedureApi
) : ProcedureService {

  override fun get(): Single<List<MdlProcedure>> {
    return api.get()
  }

}
