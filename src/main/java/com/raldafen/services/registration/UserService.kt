/*
 * Contract exposing only the username availability check, which returns one asynchronous result.
 */
package com.raldafen.services.registration

import com.raldafen.models.model.MdlUsernameAvailability
import io.reactivex.Single

@SuppressWarnings("PMD")
interface UserService {

  fun checkUsernameAvailability(pUsername: String): Single<MdlUsernameAvailability>

}
