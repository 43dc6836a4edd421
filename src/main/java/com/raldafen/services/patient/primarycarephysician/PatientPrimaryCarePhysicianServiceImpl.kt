/*
 * Adapts a remote API for a patient's primary care physician and their questionnaire into reactive
 * streams. Each method delegates to the injected api. The add, update and question-update calls
 * first wrap their input in a request model, and several calls then unwrap the physician or the
 * question list from the response. Physician calls return Maybe or Single, and question lists fall
 * back to an empty list. No state is kept between calls apart from the api reference.
 */
package com.raldafen.services.patient.primarycarephysician

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlAffiliationSpecificQuestion
import com.raldafen.models.api.MdlPrimaryCarePhysicianRequest
import com.raldafen.models.api.MdlPutPrimaryCarePhysicianQuestionRequest
import com.raldafen.models.api.MdlSendConsultationSummaryToExternalPcp
import com.raldafen.models.model.MdlPatientPcp
import com.raldafen.models.model.MdlPatientPrimaryCarePhysician
import com.raldafen.models.model.MdlPatientPrimaryCarePhysicianQuestion
import com.raldafen.models.model.MdlPrimaryCarePhysicianQuestionUpdate
import com.raldafen.models.model.MdlPrimaryCarePhysicianQuestionnaire
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class PatientPrimaryCarePhysicianServiceImpl(private val api: PatientPrimaryCarePhysicianApi) : PatientPrimaryCarePhysicianService {

    override fun getCurrentPrimaryCarePhysician(pPatientId: Int): Maybe<MdlPatientPrimaryCarePhysician> {
        // flatMapOptional pulls primaryCarePhysician out of the response, so the Maybe carries the
        // physician itself rather than the response wrapper.
        return api.getPrimaryCarePhysician(pPatientId).flatMapOptional { it.primaryCarePhysician }
    }

    /**
     * Unlike update and delete, no id is required here; the whole physician model goes into the
     * request body.
     */
    override fun add(pPatientId: Int, pNewPrimaryCarePhysicianInfo: MdlPatientPrimaryCarePhysician): Maybe<MdlPatientPrimaryCarePhysician> {

        val primaryCarePhysicianRequest = MdlPrimaryCarePhysicianRequest.builder()
                .primaryCarePhysician(pNewPrimaryCarePhysicianInfo)
                .build()

        return api.addPrimaryCarePhysician(pPatientId, primaryCarePhysicianRequest).flatMapOptional {
            it.primaryCarePhysician
        }
    }

    override fun update(pPatientId: Int, pPrimaryCarePhysicianInfo: MdlPatientPrimaryCarePhysician): Maybe<MdlPatientPrimaryCarePhysician> {

        val primaryCarePhysicianRequest = MdlPrimaryCarePhysicianRequest.builder()
                .primaryCarePhysician(pPrimaryCarePhysicianInfo)
                .build()

        // The id is read before any stream is built, so a physician without an id throws
        // IllegalStateException directly to the caller instead of arriving as an onError.
        val primaryCarePhysicianId = pPrimaryCarePhysicianInfo.id.orNull() ?: throw IllegalStateException("Id must not be null")

        return api.updatePrimaryCarePhysician(pPatientId, primaryCarePhysicianId, primaryCarePhysicianRequest)
                .flatMapOptional { it.primaryCarePhysician }
    }

    override fun delete(pPatientId: Int, pPrimaryCarePhysician: MdlPatientPrimaryCarePhysician): Single<MdlPatientPrimaryCarePhysician> {
        val primaryCarePhysicianId = pPrimaryCarePhysician.id.orNull() ?: throw IllegalStateException("Id must not be null")
        // The delete call only signals completion, and toSingleDefault then emits the physician
        // object that was passed in, not a copy returned by the server.
        return api.deletePrimaryCarePhysician(pPatientId, primaryCarePhysicianId)
                .toSingleDefault(pPrimaryCarePhysician)
    }

    override fun getPrimaryCarePhysicianQuestionnaire(pUserId: Int): Single<MdlPrimaryCarePhysicianQuestionnaire> {
        return api.getPrimaryCarePhysicianQuestionnaire(pUserId)
    }

    override fun getPrimaryCarePhysicianQuestionList(pUserId: Int): Single<List<MdlPatientPrimaryCarePhysicianQuestion>> {
        // If no list is extracted, the Maybe completes empty and toSingle emits an empty list
        // instead of failing with NoSuchElementException.
        return api.getPrimaryCarePhysicianQuestions(pUserId)
                .flatMapOptional { it.primaryCarePhysicianQuestionList }
                .toSingle(arrayListOf())
    }

    override fun updatePrimaryCarePhysicianQuestions(pUserId: Int,
                                                     pPrimaryCarePhysicianId: Int?,
                                                     pPrimaryCarePhysicianQuestionUpdate: MdlPrimaryCarePhysicianQuestionUpdate): Single<List<MdlPatientPrimaryCarePhysicianQuestion>> {

        // pPrimaryCarePhysicianId may be null and is handed unchanged to the request factory along
        // with the update.
        val primaryCarePhysicianQuestionRequest = MdlPutPrimaryCarePhysicianQuestionRequest.toPutPrimaryCarePhysicianQuestionRequest(
                pPrimaryCarePhysicianQuestionUpdate,
                pPrimaryCarePhysicianId)

        return api.updatePrimaryCarePhysicianQuestions(pUserId, primaryCarePhysicianQuestionRequest)
                .flatMapOptional { it.primaryCarePhysicianQuestionList }
                .toSingle(arrayListOf())
    }

    override fun sendConsultationSummaryToExternalPcp(pUserId: Int,
                                                      pPrimaryCarePhysicianId: Int,
                                                      shouldSendConsultationSummaryToExternalPcp: Boolean): Observable<MdlPatientPcp> {
        // The Boolean is sent as the string answer "yes" for true or "no" for false, wrapped in an
        // affiliation-specific question.
        return api.sendConsultationSummaryToExternalPcp(pUserId, pPrimaryCarePhysicianId,
                MdlSendConsultationSummaryToExternalPcp(MdlAffiliationSpecificQuestion(if(shouldSendConsultationSummaryToExternalPcp) "yes" else "no")))
    }
}
