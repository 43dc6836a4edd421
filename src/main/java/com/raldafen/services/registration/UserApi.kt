/*
 * Declares Retrofit calls that check whether a user name is free and that save or read a user's
 * mobile configuration. The configuration calls use the session-resume request and response
 * models.
 */
package com.raldafen.services.registration

import com.raldafen.models.api.MdlSessionResumeRequest
import com.raldafen.models.api.MdlSessionResumeResponse
import com.raldafen.models.model.MdlUsernameAvailability
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@SuppressWarnings("PMD")
interface UserApi {

  companion object {
    const val USERS_ENDPOINT = "api/v1/users"
    /**
     * Both configuration calls share this path, each filling {user_id} from its Int argument.
     * Saving uses PUT with a body, and reading uses GET.
     */
    const val CONFIG_ENDPOINT = "api/v1/users/{user_id}/mobile_configuration"
  }

  @GET("${USERS_ENDPOINT}/validate_user_name")
  fun checkUsernameAvailability(@Query("user_name") pUsername: String): Single<MdlUsernameAvailability>

  @PUT(CONFIG_ENDPOINT)
  fun saveConfiguration(@Path("user_id") pUserId: Int, @Body pRequest: MdlSessionResumeRequest): Single<MdlSessionResumeResponse>

  @GET(CONFIG_ENDPOINT)
  fun getConfiguration(@Path("user_id") pUserId: Int): Single<MdlSessionResumeResponse>

}
