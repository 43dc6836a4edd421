/*
 * Wraps NotificationApi calls in RxJava types: paged notification fetches are unwrapped into a
 * plain list, and marking a notification as read is passed straight through as a Completable.
 */
package com.raldafen.services.notification

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlDataNotification
import com.raldafen.services.util.PhotoUrlHelper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementation of NotificationService.
 */
class NotificationServiceImpl(private val api: NotificationApi,
                              private val mPhotoUrlHelper: PhotoUrlHelper) : NotificationService {

    override fun getNotifications(pPatientId: Int, pPageNumber: Int, pItemsPerPage: Int): Single<List<MdlDataNotification>> {
        // When flatMapOptional yields no notifications list, the stream completes empty and
        // toSingle emits a new empty ArrayList, so callers get an empty list instead of an error.
        return api.getNotifications(pPatientId, pPageNumber, pItemsPerPage)
                .flatMapOptional { it.notifications }
                .toSingle(ArrayList<MdlDataNotification>())
    }

    override fun markNotificationAsRead(patientId: Int, notificationId: Int): Completable = api.markAsRead(patientId, notificationId)
}
