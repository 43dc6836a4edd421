/*
 * Declares the Retrofit HTTP endpoints for behavioral health assessments, where each call returns
 * an RxJava Single that emits the decoded response body once.
 * BehavioralHealthAssessmentServiceImpl calls these methods. It wraps request bodies before
 * posting them.
 */
package com.raldafen.services.behavioralhealthassessment

import com.raldafen.models.model.MdlBehavioralAssessmentAssignmentsResponse
import com.raldafen.models.model.MdlBehavioralHealthAssessmentList
import com.raldafen.models.model.MdlBehavioralHealthAssessmentResultRequestWrapper
import com.raldafen.models.model.MdlBehavioralHealthAssessmentResultResponse
import com.raldafen.models.model.MdlBehavioralHealthAssessmentWrapper
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BehavioralHealthAssessmentApi {

  @GET("api/v1/assessments")
  fun getAssessments(): Single<MdlBehavioralHealthAssessmentList>

  @GET("api/v1/assessments/{assessment_id}")
  fun getAssessment(@Path("assessment_id") assessmentId: String): Single<MdlBehavioralHealthAssessmentWrapper>

  /**
   * The body must be the wrapper type, so callers go through the service, which builds the wrapper
   * around the bare request.
   */
  @POST("api/v1/patients/{patient_id}/assessment_responses")
  fun postResults(
      @Path("patient_id") patient_id: Int,
      @Body request: MdlBehavioralHealthAssessmentResultRequestWrapper): Single<MdlBehavioralHealthAssessmentResultResponse>

  /**
   * With the leading slash, Retrofit resolves this path from the host root rather than relative to
   * the base URL path used by the other three endpoints.
   */
  @GET("/api/v1/patients/{patient_id}/assessment_assignments")
  fun getAssignedAssessmentScreeningList(
      @Path("patient_id") patient_id: Int): Single<MdlBehavioralAssessmentAssignmentsResponse>

}
