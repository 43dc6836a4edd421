/*
 * Declares the single Retrofit GET endpoint that returns the behavioral history question response.
 */
package com.raldafen.services.behavioralhistory

import com.raldafen.models.api.MdlBehavioralHistoryQuestionResponse
import io.reactivex.Single
import retrofit2.http.GET

interface BehavioralHistoryApi {
  companion object {
    const val ENDPOINT = "api/v1/behavioral_history_questions"
  }

  @GET(ENDPOINT)
  fun get(): Single<MdlBehavioralHistoryQuestionResponse>
}
