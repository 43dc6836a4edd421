/*
 * Contract for reading a patient's notifications one page at a time as a plain list, and for
 * marking one notification as read.
 */
package com.raldafen.services.notification

import com.raldafen.models.api.MdlDataNotification
import io.reactivex.Completable
import io.reactivex.Single

interface NotificationService {

  fun getNotifications(
      pPatientId: Int,
      pPageNumber: Int,
      pItemsPerPage: Int
  ): Single<List<MdlDataNotification>>

  fun markNotificationAsRead(patientId: Int, notificationId: Int): Completable

}
