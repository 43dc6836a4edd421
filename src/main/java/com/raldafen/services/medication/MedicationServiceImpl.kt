/*
 * Wraps a query string in a medication search request built with the request builder and sends it
 * through MedicationApi. It returns the response's medications, or an empty ArrayList when
 * flatMapOptional yields nothing.
 */
package com.raldafen.services.medication

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlSearchMedicationsRequest
import com.raldafen.models.model.MdlMedication
import io.reactivex.Single

internal class MedicationServiceImpl constructor(private val api: MedicationApi) : MedicationService {
    override fun search(pQuery: String): Single<List<MdlMedication>> {
        val request = MdlSearchMedicationsRequest.builder()
                .query(pQuery)
                .build()

        return api.searchMedications(request)
                .flatMapOptional { it.medications }
                .toSingle(ArrayList())

    }

}
