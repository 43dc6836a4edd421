/*
 * Contract for loading a provider profile from typed inputs. Unlike the raw API, it takes a state
 * enum, a consultation-type enum and a nullable dependant flag. It also takes a photo size that
 * shapes the image URLs in the result.
 */
package com.raldafen.services.provider

import com.raldafen.models.enumz.MdlConsultationType
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.model.MdlProviderProfile
import io.reactivex.Single

@SuppressWarnings("PMD")
interface ProviderService {

  fun getProfile(
      pProviderId: Int,
      pProviderType: Int?,
      pState: FwfState?,
      pConsultationType: MdlConsultationType?,
      pNextAvailability: Boolean?,
      pIsDependant: Boolean?,
      pDate: String?,
      pPhotoSizeQueryParam: MdlPhotoSizeQueryParam,
      pAppointmentBufferOverride: Int?
  ): Single<MdlProviderProfile>

}
