package com.raldafen.services.medication

import com.raldafen.models.model.MdlMedication
import io.reactivex.Single

/**
 * Searches medications.
 */
interface MedicationService {
    /**
     * @param pQuery The search term that you want to search for.
     * @return Returns a Single containing a list of #MdlMedication results.
     */
    fun search(pQuery: String): Single<List<MdlMedication>>
}
