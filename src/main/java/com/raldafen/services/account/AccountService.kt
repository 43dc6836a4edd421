package com.raldafen.services.account

import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlProvider

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Account calls on the v1 API. Each result is an Rx type, and the request is made only when it is
 * subscribed.
 */
interface AccountService {

    /**
     * Uploads the provided profile picture for the account with the provided id.
     *
     * @param pPatientId    The id of the patient.
     * @param pMimeType     The mime type of the photo.
     * @param pPictureBase64  The photo data as a base64 encoded String.
     * @param pProfilePictureExtension  The photo file type xxx / .jpg.
     */
    fun updateProfilePicture(
            pPatientId: Int,
            pMimeType: String,
            pPictureBase64: String,
            pProfilePictureExtension: String
    ): Completable

    /**
     * Gets a list of previous providers paginated.
     *
     * @param pPatientId The id of the patient.
     * @param pPage The page number.
     * @param pPageSize The count of items per page.
     */
    fun getPreviousProviders(
            pPatientId: Int,
            pPhotoSizeQueryParam: MdlPhotoSizeQueryParam,
            pPage: Int,
            pPageSize: Int
    ): Single<List<MdlProvider>>

    /**
     * Asks the server to send the confirmation email again for this patient. Completes with no
     * payload.
     */
    fun resendConfirmationEmail(pPatientId: Int): Completable

}
