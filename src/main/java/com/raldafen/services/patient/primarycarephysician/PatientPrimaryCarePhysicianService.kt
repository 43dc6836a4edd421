/*
 * Defines primary care physician operations in app model types: fetching, adding, updating and
 * deleting a patient's physician, plus reading the questionnaire and reading or updating question
 * answers. Maybe results mark calls that may yield no physician.
 */
package com.raldafen.services.patient.primarycarephysician

import com.raldafen.models.model.MdlPatientPcp
import com.raldafen.models.model.MdlPatientPrimaryCarePhysician
import com.raldafen.models.model.MdlPatientPrimaryCarePhysicianQuestion
import com.raldafen.models.model.MdlPrimaryCarePhysicianQuestionUpdate
import com.raldafen.models.model.MdlPrimaryCarePhysicianQuestionnaire
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface PatientPrimaryCarePhysicianService {

    fun getCurrentPrimaryCarePhysician(pPatientId: Int): Maybe<MdlPatientPrimaryCarePhysician>

    fun add(pPatientId: Int, pNewPrimaryCarePhysicianInfo: MdlPatientPrimaryCarePhysician): Maybe<MdlPatientPrimaryCarePhysician>

    fun update(pPatientId: Int, pPrimaryCarePhysicianInfo: MdlPatientPrimaryCarePhysician): Maybe<MdlPatientPrimaryCarePhysician>

    /**
     * Unlike the API's Completable delete, this returns a Single carrying a physician model.
     */
    fun delete(pPatientId: Int, pPrimaryCarePhysician: MdlPatientPrimaryCarePhysician): Single<MdlPatientPrimaryCarePhysician>

    fun getPrimaryCarePhysicianQuestionnaire(pUserId: Int): Single<MdlPrimaryCarePhysicianQuestionnaire>

    fun getPrimaryCarePhysicianQuestionList(pUserId: Int): Single<List<MdlPatientPrimaryCarePhysicianQuestion>>

    /**
     * The physician id is nullable here, unlike every other id parameter in this interface.
     */
    fun updatePrimaryCarePhysicianQuestions(pUserId: Int, pPrimaryCarePhysicianId: Int?, pPrimaryCarePhysicianQuestionUpdate: MdlPrimaryCarePhysicianQuestionUpdate): Single<List<MdlPatientPrimaryCarePhysicianQuestion>>

    /**
     * Takes a plain Boolean instead of a request body and keeps the API's Observable return type.
     */
    fun sendConsultationSummaryToExternalPcp(pUserId: Int, pPrimaryCarePhysicianId: Int, shouldSendConsultationSummaryToExternalPcp: Boolean): Observable<MdlPatientPcp>
}
