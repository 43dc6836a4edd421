package com.raldafen.services.lifestyle

import com.raldafen.models.model.MdlLifestyleQuestion
import io.reactivex.Single

/**
 * Access to lifestyle questions as plain models, without the API response wrapper.
 */
interface LifestyleService {

    /**
     * Fetches the lifestyle questions.
     *
     * @return A list of #MdlLifestyleQuestion
     */
    fun getLifestyleQuestions(): Single<List<MdlLifestyleQuestion>>
}
