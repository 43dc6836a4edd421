/*
 * Defines the service contract that callers use to list assessments, fetch one assessment, list a
 * patient's assigned screenings and submit results. The calls stay lazy Singles that run once
 * subscribed.
 */
package com.raldafen.services.behavioralhealthassessment

import com.raldafen.models.model.MdlBehavioralAssessmentAssignmentsResponse
import com.raldafen.models.model.MdlBehavioralHealthAssessmentList
import com.raldafen.models.model.MdlBehavioralHealthAssessmentResultRequest
import com.raldafen.models.model.MdlBehavioralHealthAssessmentResultResponse
import com.raldafen.models.model.MdlBehavioralHealthAssessmentWrapper
import io.reactivex.Single

interface BehavioralHealthAssessmentService {

  fun getBehavioralHealthAssessment(): Single<MdlBehavioralHealthAssessmentList>

  /**
   * This overload takes an assessment id and returns one wrapped assessment, while the no-argument
   * overload returns the whole list.
   */
  fun getBehavioralHealthAssessment(pAssessmentId: String): Single<MdlBehavioralHealthAssessmentWrapper>

  fun getAssignedAssessmentScreeningList(
      pPatientId: Int): Single<MdlBehavioralAssessmentAssignmentsResponse>

  /**
   * The request is passed unwrapped. The implementation wraps it and sends pUserId as the patient
   * id path segment.
   */
  fun postBehavioralHealthAssessmentResult(
      pUserId: Int,
      request: MdlBehavioralHealthAssessmentResultRequest): Single<MdlBehavioralHealthAssessmentResultResponse>
}
