/*
 * Declares Retrofit endpoints for version-one patient account calls, each putting the patient id
 * into the {id} path segment. Methods return RxJava Completable or Single, so no request is sent
 * until a caller subscribes.
 */
package com.raldafen.services.account

import com.raldafen.models.api.MdlGetPreviousProvidersResponse
import com.raldafen.models.api.MdlProfilePictureRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {

    /**
     * These templates are const so the HTTP annotations, which need compile-time constants, can
     * use them.
     */
    companion object {
        const val PATIENTS_ENDPOINT = "api/v1/patients/{id}"
        const val ACCOUNT_DETAILS_PHOTO_UPLOAD_ENDPOINT = "api/v1/patients/{id}/account_details/upload_photo"
        const val PREVIOUS_PROVIDERS_ENDPOINT = "api/v1/patients/{id}/providers/provider_list"
    }

    @POST(ACCOUNT_DETAILS_PHOTO_UPLOAD_ENDPOINT)
    fun updateProfilePicture(
            @Path("id") pPatientId: Int,
            @Body pPatientAccountDetailsProfilePictureRequest: MdlProfilePictureRequest
    ): Completable

    /**
     * Page and per_page travel as query parameters, so page 2 with 20 items per page requests
     * provider_list?page=2&per_page=20.
     */
    @GET(PREVIOUS_PROVIDERS_ENDPOINT)
    fun getPreviousProviders(
            @Path("id") pPatientId: Int,
            @Query("page") pPage: Int,
            @Query("per_page") pPerPage: Int
    ): Single<MdlGetPreviousProvidersResponse>

    @GET("api/v1/patients/{id}/resend_email_confirmation")
    fun resendConfirmationEmail(@Path("id") pPatientId: Int): Completable
}
