/*
 * Fetches lifestyle questions through LifestyleApi and takes the question list out of the
 * response. If flatMapOptional yields no value, Maybe.toSingle emits a fresh empty ArrayList
 * instead.
 */
package com.raldafen.services.lifestyle

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.model.MdlLifestyleQuestion
import io.reactivex.Single

internal class LifestyleServiceImpl constructor(private val api: LifestyleApi): LifestyleService {
    override fun getLifestyleQuestions(): Single<List<MdlLifestyleQuestion>> {
        return api
                .getLifestyleQuestions()
                .flatMapOptional { it.lifestyleQuestions }
                .toSingle(ArrayList())
    }
}
