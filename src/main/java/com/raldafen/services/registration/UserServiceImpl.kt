/*
 * Checks a user name by taking the API from a cached single and flat-mapping into its availability
 * call. The configuration calls declared on the API are not exposed here.
 */
package com.raldafen.services.registration

import com.raldafen.models.model.MdlUsernameAvailability
import com.raldafen.services.rx.DynamicCachedSingle
import io.reactivex.Single

@SuppressWarnings("PMD")
class UserServiceImpl(pPinApiSingle: Single<UserApi>) : UserService {

  private val mDynamicCachedApi: DynamicCachedSingle<UserApi> = DynamicCachedSingle.builder(pPinApiSingle).build()

  override fun checkUsernameAvailability(pUsername: String): Single<MdlUsernameAvailability> {
    return mDynamicCachedApi
        .value
        .flatMap { userApi -> userApi.checkUsernameAvailability(pUsername) }
  }

}
