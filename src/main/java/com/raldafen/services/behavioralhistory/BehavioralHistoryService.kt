/*
 * Exposes the behavioral history questions as a Maybe that may emit no item.
 */
package com.raldafen.services.behavioralhistory

import com.raldafen.models.model.MdlBehavioralHistoryQuestion
import io.reactivex.Maybe

interface BehavioralHistoryService {
  fun getQuestions(): Maybe<MdlBehavioralHistoryQuestion>
}
