/*
 * Declares the Retrofit call that loads one provider's profile, addressed by provider id in the
 * path and narrowed by query filters.
 */
package com.raldafen.services.provider

import com.raldafen.models.model.MdlProviderProfileResponseWrapper
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@SuppressWarnings("PMD")
interface ProviderApi {

  companion object {
    const val ENDPOINT = "api/v2/providers/{provider_id}"
  }

  /**
   * Retrofit fills {provider_id} from the Int argument. Null query values are left out of the URL.
   * is_dependant is non-null, so it is always sent.
   */
  @GET("${ENDPOINT}/profile")
  fun getProfile(
      @Path("provider_id") pProviderId: Int,
      @Query("provider_type") pProviderType: Int?,
      @Query("state_abbrev") pState: String?,
      @Query("availability_type") pConsultationType: String?,
      @Query("show_next_availability") nextAvailability: Boolean?,
      @Query("is_dependant") pIsDependant: Boolean,
      @Query("specific_date") pDate: String?,
      @Query("appointment_buffer_override") pAppointmentBufferOverride: Int?
  ): Single<MdlProviderProfileResponseWrapper>


}
