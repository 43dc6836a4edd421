/*
 * Contract for fetching the list of procedures as one asynchronous emission.
 */
package com.raldafen.services.procedure

import com.raldafen.models.model.MdlProcedure
import io.reactivex.Single

@SuppressWarnings("PMD")
interface ProcedureService {

  fun get(): Single<List<MdlProcedure>>

}
