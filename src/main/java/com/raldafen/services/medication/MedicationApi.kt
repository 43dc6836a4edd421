/*
 * Retrofit declaration of the medication search call. The request object is serialized as the POST
 * body to api/v1/medications/search, and the response arrives as a Single.
 */
package com.raldafen.services.medication

import com.raldafen.models.api.MdlSearchMedicationsRequest
import com.raldafen.models.api.MdlSearchMedicationsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface MedicationApi {
    @POST(ENDPOINT + "/search")
    fun searchMedications(@Body pSearchMedicationsRequest: MdlSearchMedicationsRequest): Single<MdlSearchMedicationsResponse>

    companion object {
        const val ENDPOINT = "api/v1/medications"
    }
}
