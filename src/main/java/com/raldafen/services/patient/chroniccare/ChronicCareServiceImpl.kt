/*
 * Implements ChronicCareService by forwarding each call to ChronicCareApi, so requests and errors
 * reach callers through the returned Single or Completable unchanged.
 */
package com.raldafen.services.patient.chroniccare

import com.raldafen.models.api.MdlPatientCarePlanCcmUpdateStatusBody

class ChronicCareServiceImpl(private val api: ChronicCareApi) : ChronicCareService {

    override fun getCarePlans( pPatientId: Int) = api.getCarePlans( pPatientId)

    override fun updateActivityStatus(
        pPatientId: Int,
        pActivityId: Int,
        updateStatusBody: MdlPatientCarePlanCcmUpdateStatusBody
    ) = api.updateChronicCareActivityStatus(pPatientId, pActivityId, updateStatusBody)

    /**
     * This is the only method that reshapes a response: map pulls out welldocUrl so callers
     * receive a plain String, and request errors pass through unchanged.
     */
    override fun getWelldocAppUrl(pPatientId: Int, pCarePlanId: Int) =
        api.getWelldocAppUrl(pPatientId, pCarePlanId).map { it.welldocUrl }

    override fun logPatientInteraction(
        pPatientId: Int,
        pInteractionName: String,
        pSource: String,
        pReferenceType: String,
        pReferenceId: Int
    ) = api.logPatientInteractions(pPatientId, pInteractionName, pSource, pReferenceType, pReferenceId)
}
