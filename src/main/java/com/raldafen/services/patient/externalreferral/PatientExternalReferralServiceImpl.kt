/*
 * Implements PatientExternalReferralService by forwarding each call to the injected
 * PatientExternalReferralApi and returning its Single as is, with no caching, retries or error
 * mapping. The only translation is of names: the service's pProgramId is passed as the API's
 * referral id, or as the continuation-of-care id for the provider search.
 */
package com.raldafen.services.patient.externalreferral

import com.raldafen.models.api.MdlExternalReferralProviderSearchResponse
import com.raldafen.models.api.MdlExternalReferralResponse
import com.raldafen.models.model.MdlExternalReferral
import io.reactivex.Single

class PatientExternalReferralServiceImpl
    constructor(
            private val api: PatientExternalReferralApi
    ) : PatientExternalReferralService {

    // When the caller omits pStatus, it arrives already defaulted to null by the interface and is
    // passed straight through.
    override fun getExternalReferralPrograms(
            pPatientId: Int,
            pStatus: String?
    ): Single<MdlExternalReferralResponse> {
        return api.getExternalReferrals(
                pPatientId = pPatientId,
                pStatus = pStatus
        )
    }

    // pProgramId fills the referral_id path segment of ENDPOINT_WITH_ID alongside the patient id.
    override fun getExternalReferralProgramWithId(
            pPatientId: Int,
            pProgramId: Int
    ): Single<MdlExternalReferral> {
        return api.getExternalReferralWithId(
                pPatientId = pPatientId,
                pReferralId = pProgramId
        )
    }

    override fun updateExternalReferralAppointment(
            pPatientId: Int,
            pProgramId: Int,
            pScheduledDate: String,
            pProviderFirstName: String?,
            pProviderMiddleName: String?,
            pProviderLastName: String?,
            pCity: String,
            pZip: String,
            pStateId: Int,
            pPractitionerRoleId: String?,
            pProviderNpis: List<Int>?,
            isEnacProvider: Boolean?
    ): Single<MdlExternalReferral> {
        // Every argument is named explicitly, so the API's own empty-string defaults never take
        // effect here. The values the service caller passed, including any null names, decide
        // which query parameters are sent.
        return api.updateExternalReferralAppointment(
                pPatientId = pPatientId,
                pReferralId = pProgramId,
                pScheduledDate = pScheduledDate,
                pProviderFirstName = pProviderFirstName,
                pProviderMiddleName = pProviderMiddleName,
                pProviderLastName = pProviderLastName,
                pCity = pCity,
                pZip = pZip,
                pStateId = pStateId,
                pPractitionerRoleId = pPractitionerRoleId,
                pProviderNpis = pProviderNpis,
                isEnacProvider = isEnacProvider
        )
    }

    override fun getProviderSearch(
            pPatientId: Int,
            pProgramId: Int,
            zipCode: String
    ): Single<MdlExternalReferralProviderSearchResponse> {
        // pProgramId becomes the continuation_of_care_id query parameter. The zip is sent as
        // written, leading zeros kept.
        return api.getProviderSearch(
                pPatientId = pPatientId,
                continuationOfCareId = pProgramId,
                zipCode = zipCode
        )
    }
}
