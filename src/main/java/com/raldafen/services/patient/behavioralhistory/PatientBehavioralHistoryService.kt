/*
 * Contract for reading and adding a patient's behavioral history, each result given as a Maybe.
 */
package com.raldafen.services.patient.behavioralhistory

import com.raldafen.models.model.MdlPatientBehavioralHistory
import io.reactivex.Maybe

interface PatientBehavioralHistoryService {

  operator fun get(pPatientId: Int): Maybe<MdlPatientBehavioralHistory>

  fun add(pPatientId: Int, pPatientBehavioralHistory: MdlPatientBehavioralHistory): Maybe<MdlPatientBehavioralHistory>
}
