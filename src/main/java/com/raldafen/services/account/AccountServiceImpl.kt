/*
 * Implements AccountService on top of AccountApi, building request bodies and post-processing
 * responses before handing them back as RxJava types. Photo uploads are wrapped in nested request
 * models, each provider on a page is passed through PhotoUrlHelper's photo URL transformer, and
 * the email resend passes straight through.
 */
package com.raldafen.services.account

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlProfilePictureInfo
import com.raldafen.models.api.MdlProfilePictureRequest
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlProvider
import com.raldafen.services.util.PhotoUrlHelper

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class AccountServiceImpl(private val api: AccountApi, private val photoUrlHelper: PhotoUrlHelper) : AccountService {

    override fun updateProfilePicture(pPatientId: Int, pMimeType: String, pPictureBase64: String, pProfilePictureExtension: String): Completable {
        // The patient id is sent both in the path and as a string in the body. The filename joins
        // the id and the extension with a dot, so patient 42 with extension jpg gives
        // profile-42.jpg.
        val patientAccountDetailsProfilePictureRequest: MdlProfilePictureRequest = MdlProfilePictureRequest.builder()
                .patientId(pPatientId.toString())
                .profilePictureRequest(MdlProfilePictureInfo.builder()
                        .contentType(pMimeType)
                        .fileData(pPictureBase64)
                        .filename("profile-$pPatientId.$pProfilePictureExtension")
                        .build())
                .build()
        return api.updateProfilePicture(pPatientId, patientAccountDetailsProfilePictureRequest)
    }

    override fun getPreviousProviders(pPatientId: Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam, pPage: Int, pPageSize: Int): Single<List<MdlProvider>> {
        // The photo size is never sent to the server; it only steers the photo URL transformer.
        return api.getPreviousProviders(pPatientId, pPage, pPageSize)
                .flatMapOptional { it.providers }
                .toSingle(ArrayList())
                .flatMap { providers ->
                    if (providers.isEmpty()) {
                        // toSingle supplies an empty ArrayList when nothing is emitted, and an
                        // empty list skips the transformer.
                        return@flatMap Single.just ( providers )
                    } else {
                        // Non-empty lists are streamed one provider at a time through the
                        // transformer, and toList collects them back into a list.
                        return@flatMap Observable.fromIterable(providers)
                                .compose(photoUrlHelper.providerPhotoUrlTransformer(pPhotoSizeQueryParam))
                                .toList()
                    }
                }
    }

    override fun resendConfirmationEmail(pPatientId: Int): Completable {
        return api.resendConfirmationEmail(pPatientId)
    }

}
