/*
 * Retrofit declaration of a single GET request to api/v1/lifestyle, which returns the question
 * response as an RxJava Single.
 */
package com.raldafen.services.lifestyle

import com.raldafen.models.api.MdlGetLifestyleQuestionsResponse
import io.reactivex.Single
import retrofit2.http.GET

interface LifestyleApi {

    @GET(ENDPOINT)
    fun getLifestyleQuestions(): Single<MdlGetLifestyleQuestionsResponse>

    companion object {
        const val ENDPOINT = "api/v1/lifestyle"
    }
}
