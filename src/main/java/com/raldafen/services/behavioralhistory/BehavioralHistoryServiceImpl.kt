/*
 * Fetches the behavioral history question response and reduces it to the questions it carries, as
 * a Maybe.
 */
package com.raldafen.services.behavioralhistory

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.model.MdlBehavioralHistoryQuestion
import io.reactivex.Maybe

/**
 * Implementation of [BehavioralHistoryService].
 */
class BehavioralHistoryServiceImpl(
    private val api: BehavioralHistoryApi
) : BehavioralHistoryService {

  override fun getQuestions(): Maybe<MdlBehavioralHistoryQuestion> {
    // The Single from the API is turned by flatMapOptional into the returned Maybe, using
    // behavioralHistoryQuestions as the selected value.
    return api.get().flatMapOptional {
      it.behavioralHistoryQuestions
    }
  }
}
