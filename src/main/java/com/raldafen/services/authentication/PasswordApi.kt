/*
 * Declares the Retrofit PUT that updates a user's password, and it reports only completion or an
 * error.
 */
package com.raldafen.services.authentication

import com.raldafen.models.api.MdlUpdatePasswordRequest

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface PasswordApi {
    companion object {
        const val ENDPOINT = "/api/v1/users/{user_id}/passwords"
    }
    /**
     * For user 42, {user_id} becomes 42, giving /api/v1/users/42/passwords from the host root.
     */
    @PUT(ENDPOINT)
    fun updatePassword(@Path("user_id") pUserId : Int, @Body pUpdatePasswordPayload : MdlUpdatePasswordRequest) : Completable
}
