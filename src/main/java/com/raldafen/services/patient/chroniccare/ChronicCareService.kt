package com.raldafen.services.patient.chroniccare

import com.raldafen.models.api.MdlPatientCarePlanCcmUpdateStatusBody
import com.raldafen.models.api.MdlPatientChronicCareInteractionResponse
import com.raldafen.models.api.MdlPatientChronicCarePlan

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Mirrors ChronicCareApi without the Retrofit annotations. getWelldocAppUrl yields only the URL
 * string rather than the response model. updateActivityStatus only signals success or failure,
 * with no payload.
 */
interface ChronicCareService {
    /**
     * To obtain list of CarePlans of a User
     * @param[path] patient id
     */
    fun getCarePlans( pPatientId: Int): Single<List<MdlPatientChronicCarePlan>>

    /**
     * To update the status of a CCM (CarePlan Activity)
     * @param[path] patient id
     * @param[path] activity id
     * @param[body] requires MdlPatientCarePlanCcmUpdateStatusBody object
     */
    fun updateActivityStatus(
        pPatientId: Int,
        pActivityId: Int,
        updateStatusBody: MdlPatientCarePlanCcmUpdateStatusBody
    ): Completable

    /**
     * For getting Welldoc URL for a care plan
     * @param[path] patient id
     * @param[path] care plan id
     */
    fun getWelldocAppUrl(pPatientId: Int, pCarePlanId: Int): Single<String>

    /**
     * Log patient interaction for healthcare user module
     * @param[path] pPatientId user id
     * @param[query] pInteractionName name of interaction
     * @param[query] pSource source from where the interaction originated
     * @param[query] pReferenceType name of the reference Type object
     * @param[query] pReferenceId id of the reference object
     */
    fun logPatientInteraction(
        pPatientId: Int,
        pInteractionName: String,
        pSource: String,
        pReferenceType: String,
        pReferenceId: Int
    ): Single<MdlPatientChronicCareInteractionResponse>
}
