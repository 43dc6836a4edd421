/*
 * Retrofit calls for a patient's internal notifications: a paged read, and a mark-as-read post
 * that returns no body.
 */
package com.raldafen.services.notification

import com.raldafen.models.api.MdlNotificationResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {

  /**
   * The page and per_page values are sent as query parameters, and patient_id fills the path
   * template.
   */
  @GET(NOTIFICATION_ENDPOINT)
  fun getNotifications(
      @Path("patient_id") patientId: Int,
      @Query("page") pageNumber: Int,
      @Query("per_page") itemsPerPage: Int
  ): Single<MdlNotificationResponse>

  @POST("api/v2/patients/{patient_id}/internal_notifications/{notification_id}/mark_as_read")
  fun markAsRead(
     @Path("patient_id") patientId: Int,
     @Path("notification_id") notificationId: Int
  ): Completable

  companion object {

    /**
     * The constant ends in a slash, so the GET goes to the collection URL with a trailing slash.
     */
    const val NOTIFICATION_ENDPOINT = "api/v2/patients/{patient_id}/internal_notifications/"

  }

}
