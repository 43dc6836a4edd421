/*
 * Implements the assessment service by forwarding each call to the Retrofit API. It adds work only
 * when posting results, where the bare request is wrapped first. No state is kept beyond the
 * injected API, and each returned Single runs its HTTP call only when subscribed.
 */
package com.raldafen.services.behavioralhealthassessment

import com.raldafen.models.model.MdlBehavioralAssessmentAssignmentsResponse
import com.raldafen.models.model.MdlBehavioralHealthAssessmentList
import com.raldafen.models.model.MdlBehavioralHealthAssessmentResultRequest
import com.raldafen.models.model.MdlBehavioralHealthAssessmentResultRequestWrapper
import com.raldafen.models.model.MdlBehavioralHealthAssessmentResultResponse
import com.raldafen.models.model.MdlBehavioralHealthAssessmentWrapper
import io.reactivex.Single

class BehavioralHealthAssessmentServiceImpl(
    private val api: BehavioralHealthAssessmentApi): BehavioralHealthAssessmentService {

  override fun getBehavioralHealthAssessment(): Single<MdlBehavioralHealthAssessmentList> {
    return api.getAssessments()
  }

  override fun getBehavioralHealthAssessment(pAssessmentId: String): Single<MdlBehavioralHealthAssessmentWrapper> {
    return api.getAssessment(pAssessmentId)
  }

  override fun getAssignedAssessmentScreeningList(
      pPatientId: Int): Single<MdlBehavioralAssessmentAssignmentsResponse> {
    return api.getAssignedAssessmentScreeningList(pPatientId)
  }

  /**
   * pUserId fills the patient_id path segment, so the result is filed under that id, for example
   * api/v1/patients/42/assessment_responses for 42.
   */
  override fun postBehavioralHealthAssessmentResult(pUserId: Int,
      request: MdlBehavioralHealthAssessmentResultRequest): Single<MdlBehavioralHealthAssessmentResultResponse> {
    // The API body type is the wrapper, so the builder places the caller's request inside it
    // before sending.
    val resultRequestWrapper = MdlBehavioralHealthAssessmentResultRequestWrapper
        .builder()
        .mdlBehavioralHealthAssessmentResultRequest(request)
        .build()

    return api.postResults(pUserId, resultRequestWrapper)
  }
}
