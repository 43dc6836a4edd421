/*
 * Defines the external referral operations that callers use, mirroring PatientExternalReferralApi
 * but naming the referral id pProgramId. Its default values (a null status and empty provider
 * names) also apply when the functions are called on an implementing class, since Kotlin overrides
 * inherit them.
 */
package com.raldafen.services.patient.externalreferral

import com.raldafen.models.api.MdlExternalReferralProviderSearchResponse
import com.raldafen.models.api.MdlExternalReferralResponse
import com.raldafen.models.model.MdlExternalReferral
import io.reactivex.Single

interface PatientExternalReferralService {

    fun getExternalReferralPrograms(
            pPatientId: Int,
            pStatus: String? = null
    ): Single<MdlExternalReferralResponse>

    fun getExternalReferralProgramWithId(
            pPatientId: Int,
            pProgramId: Int
    ): Single<MdlExternalReferral>

    /**
     * Only the three provider-name parameters are optional; city, zip, state and the remaining
     * nullable arguments must always be passed.
     */
    fun updateExternalReferralAppointment(
            pPatientId: Int,
            pProgramId: Int,
            pScheduledDate: String,
            pProviderFirstName: String? = "",
            pProviderMiddleName: String? = "",
            pProviderLastName: String? = "",
            pCity: String,
            pZip: String,
            pStateId: Int,
            pPractitionerRoleId: String?,
            pProviderNpis: List<Int>?,
            isEnacProvider: Boolean?
    ): Single<MdlExternalReferral>

    fun getProviderSearch(
            pPatientId: Int,
            pProgramId: Int,
            zipCode: String
    ): Single<MdlExternalReferralProviderSearchResponse>
}
