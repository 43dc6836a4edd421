/*
 * Wraps the behavioral history API so callers deal with the domain model rather than request and
 * response types. Both calls apply the same error transformer for unprocessable-entity responses,
 * typed as MdlBehavioralHistoryError, and then unwrap the response's behavioralHistory field into
 * a Maybe.
 */
package com.raldafen.services.patient.behavioralhistory

import com.google.common.base.Optional
import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlPatientBehavioralHistoryChangeRequest
import com.raldafen.models.model.MdlPatientBehavioralChangeRequestHistory
import com.raldafen.models.model.MdlPatientBehavioralHistory
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlBehavioralHistoryError
import io.reactivex.Maybe

class PatientBehavioralHistoryServiceImpl(private val api: PatientBehavioralHistoryApi) : PatientBehavioralHistoryService {

  override fun get(pPatientId: Int): Maybe<MdlPatientBehavioralHistory> {
        return api[pPatientId]
            .compose(ErrorTransformer.interpretUnprocessableEntityErrorMessage(MdlBehavioralHistoryError::class.java))
            .flatMapOptional { it.behavioralHistory?.let { history -> Optional.of(history) } ?: Optional.absent() }
  }

  override fun add(pPatientId: Int, pPatientBehavioralHistory: MdlPatientBehavioralHistory): Maybe<MdlPatientBehavioralHistory> {
    // The domain model is converted with MdlPatientBehavioralChangeRequestHistory.from and wrapped
    // in a change request from the builder before it is posted.
    val behavioralHistoryRequest =
        MdlPatientBehavioralHistoryChangeRequest.builder()
                                                .behavioralHistory(MdlPatientBehavioralChangeRequestHistory.from(pPatientBehavioralHistory))
                                                .build()

        return api.add(pPatientId, behavioralHistoryRequest)
            .compose(ErrorTransformer.interpretUnprocessableEntityErrorMessage(MdlBehavioralHistoryError::class.java))
            .flatMapOptional { it.behavioralHistory?.let { history -> Optional.of(history) } ?: Optional.absent() }
  }
}
