/*
 * Turns typed profile arguments into the API's raw query values and calls the endpoint. It then
 * unwraps the profile from the response wrapper. Finally it passes the profile through two URL
 * transformers from the photo helper, so callers receive the profile alone rather than the
 * wrapper.
 */
package com.raldafen.services.provider

import com.raldafen.models.enumz.MdlConsultationType
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.model.MdlProviderProfile
import com.raldafen.services.util.PhotoUrlHelper
import io.reactivex.Single

@SuppressWarnings("PMD")
class ProviderServiceImpl(
    private val api: ProviderApi,
    private val photoUrlHelper: PhotoUrlHelper
) : ProviderService {

  override fun getProfile(
      pProviderId: Int,
      pProviderType: Int?,
      pState: FwfState?,
      pConsultationType: MdlConsultationType?,
      pNextAvailability: Boolean?,
      pIsDependant: Boolean?,
      pDate: String?,
      pPhotoSizeQueryParam: MdlPhotoSizeQueryParam,
      pAppointmentBufferOverride: Int?
  ): Single<MdlProviderProfile> {
    // The state is sent by its enum name and the consultation type by its value field, and either
    // becomes an absent query when null. A null dependant flag becomes false because the API
    // requires it. The photo URL transformer, sized by pPhotoSizeQueryParam, runs before the
    // affiliation logo transformer.
    return api.getProfile(pProviderId,
        pProviderType,
        pState?.name,
        pConsultationType?.value,
        pNextAvailability,
        pIsDependant ?: false,
        pDate,
        pAppointmentBufferOverride)
        .map { wrapper -> wrapper.providerProfileWithAvailability }
        .compose(photoUrlHelper.providerProfilePhotoUrlTransformer(pPhotoSizeQueryParam))
        .compose(photoUrlHelper.providerProfileAffiliationLogoUrlTransformer())
  }

}
