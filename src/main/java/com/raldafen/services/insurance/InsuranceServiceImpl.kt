/*
 * Fetches insurance payers through InsuranceApi and unwraps the payer list from the response for
 * InsuranceService callers.
 */
package com.raldafen.services.insurance

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.model.MdlInsurancePayer
import io.reactivex.Single

class InsuranceServiceImpl(
    private val api: InsuranceApi
): InsuranceService {

    /**
     * toSingle supplies an empty mutable list whenever the preceding step emits nothing.
     */
    override fun getInsurancePayers(): Single<List<MdlInsurancePayer>> =
        api.getInsurancePayers()
            .flatMapOptional {
                it.insurancePayers
            }
            .toSingle(mutableListOf())
}
