/*
 * Exposes insurance payers as one asynchronous list, hiding the response wrapper.
 */
package com.raldafen.services.insurance

import com.raldafen.models.model.MdlInsurancePayer
import io.reactivex.Single

interface InsuranceService {
    fun getInsurancePayers(): Single<List<MdlInsurancePayer>>
}
