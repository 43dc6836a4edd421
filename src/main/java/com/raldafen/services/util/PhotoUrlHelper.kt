/*
 * Builds user photo URLs from a base URL and an endpoint template, and supplies RxJava
 * transformers that copy those URLs onto patient, family member, provider, appointment,
 * conversation and availability models. Most transformers read an id from the item and use
 * getPhotoUrl to build the URL. When a URL results, they emit a copy made by a with… method;
 * otherwise the item passes through unchanged. The patient transformer continues into a private
 * family-member pass that also rebuilds each member's upcoming appointments. The logo and
 * past-visit helpers instead prefix the portal URL onto a path the model already holds.
 */
package com.raldafen.services.util

import com.raldafen.models.api.MdlPastVisitWithProvider
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlFamilyMember
import com.raldafen.models.model.MdlPatient
import com.raldafen.models.model.MdlPatientAppointment
import com.raldafen.models.model.MdlPatientMessageConversation
import com.raldafen.models.model.MdlPatientUpcomingAppointment
import com.raldafen.models.model.MdlProvider
import com.raldafen.models.model.MdlProviderAvailability
import com.raldafen.models.model.MdlProviderProfile

import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

/**
 * Both URLs are prepended with no separator. For example, baseUrl "X/" and user 7 give
 * "X/api/v1/users/7/photo".
 */
class PhotoUrlHelper(private val baseUrl: String, private val patientPortalUrl : String) {

    companion object {
        /**
         * {user_id} will be replaced with the id of the user whose photo is requested
         */
        private const val PHOTO_ENDPOINT = "api/v1/users/{user_id}/photo"
    }

    /**
     * The patient's own photo uses the pPatientId argument, not an id read from the model. The
     * family-member pass then runs on the result, and an empty Maybe stays empty.
     */
    fun patientPhotoUrlTransformer(pPatientId: Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): MaybeTransformer<MdlPatient, MdlPatient> {
        return MaybeTransformer { pPatientMaybe ->
            pPatientMaybe
                .map { pPatientModel ->
                    getPhotoUrl(pPatientId, pPhotoSizeQueryParam)
                        ?.let { pPatientModel.withPhotoUrl(it) }
                        ?: pPatientModel
                }
                .compose(familyMemberPhotoUrlTransformer(pPhotoSizeQueryParam))
        }
    }

    /**
     * For a present patient, rebuilds the family member list bottom-up. Each member gets its
     * photo, then its upcoming appointments get provider photos, and the collected members replace
     * the patient's list.
     */
    private fun familyMemberPhotoUrlTransformer(pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): MaybeTransformer<MdlPatient, MdlPatient> {
        return MaybeTransformer { pPatientMaybe ->
            pPatientMaybe
                .flatMapSingleElement { pPatientModel ->
                    val familyMembers = pPatientModel.familyMembers.or(emptyList())
                    // An absent list is treated as empty, so the patient still passes through and
                    // receives an empty family member list.
                    val familyMembersObservable = Observable.fromIterable(familyMembers)
                    familyMembersObservable
                        .map { pFamilyMemberModel ->
                            getPhotoUrl(pFamilyMemberModel.id.orNull(), pPhotoSizeQueryParam)
                                ?.let { pFamilyMemberModel.withPhotoUrl(it) }
                                ?: pFamilyMemberModel
                        }
                        .flatMapSingle{ familyMember ->
                            val upcomingAppointmentsObservable = Observable.fromIterable(familyMember.upcomingAppointmentList.or(emptyList()))
                            // Each member's appointments are run through the provider photo
                            // transformer and collected back into a list. A member with no
                            // appointments gets an empty list.
                            upcomingAppointmentsObservable
                                .compose(appointmentProviderPhotoUrlTransformer(pPhotoSizeQueryParam))
                                .toList()
                                .map { familyMember.withUpcomingAppointmentList(it) }
                        }
                        .toList()
                        .map { pPatientModel.withFamilyMembers(it) }
                }
        }
    }

    /**
     * Sets only the member's own photo and leaves its upcoming appointments untouched, unlike the
     * pass that runs inside the patient transformer.
     */
    fun familyMemberPhotoUrlTransformerMaybe(pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): MaybeTransformer<MdlFamilyMember, MdlFamilyMember> {
        return MaybeTransformer { pFamilyMemberModelMaybe ->
            pFamilyMemberModelMaybe
                .map { pFamilyMemberModel ->
                    getPhotoUrl(pFamilyMemberModel.id.orNull(), pPhotoSizeQueryParam)
                        ?.let { pFamilyMemberModel.withPhotoUrl(it) }
                        ?: pFamilyMemberModel
                }
        }
    }

    fun providerPhotoUrlTransformer(pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): ObservableTransformer<MdlProvider, MdlProvider> {
        return ObservableTransformer { pProviderObservable ->
            pProviderObservable
                .map { pProviderModel ->
                    getPhotoUrl(pProviderModel.id.orNull(), pPhotoSizeQueryParam)
                        ?.let { pProviderModel.withPhotoUrl(it) }
                        ?: pProviderModel
                }
        }
    }

    /**
     * The URL is built from the appointment's providerId, so it shows the provider and not the
     * patient.
     */
    fun appointmentPhotoUrlTransformer(pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): ObservableTransformer<MdlPatientAppointment, MdlPatientAppointment> {
        return ObservableTransformer { pAppointmentObservable ->
            pAppointmentObservable
                .map { pAppointment ->
                    getPhotoUrl(pAppointment.providerId.orNull(), pPhotoSizeQueryParam)
                        ?.let { pAppointment.withProviderPhotoUrl(it) }
                        ?: pAppointment
                }
        }
    }

    /**
     * Takes no size argument. The profile's withGroupLogoUrlPrefix is given patientPortalUrl, not
     * baseUrl.
     */
    fun providerProfileAffiliationLogoUrlTransformer(): SingleTransformer<MdlProviderProfile, MdlProviderProfile> {
        return SingleTransformer { pProviderProfileSingle ->
            pProviderProfileSingle
                .map { pProviderProfile ->
                    return@map pProviderProfile.withGroupLogoUrlPrefix(patientPortalUrl)
                }
        }
    }

    fun patientMessageConversationPhotoUrlTransformer(pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): ObservableTransformer<MdlPatientMessageConversation, MdlPatientMessageConversation> {
        return ObservableTransformer { pPatientMessageConversationObservable ->
            pPatientMessageConversationObservable
                .map { pPatientMessageConversation ->
                    val providerId =
                        pPatientMessageConversation.providerAvailability.orNull()?.id?.orNull()
                    getPhotoUrl(providerId, pPhotoSizeQueryParam)
                        ?.let { pPatientMessageConversation.withProviderPhotoUrl(it) }
                        ?: pPatientMessageConversation
                }
        }
    }

    fun appointmentProviderPhotoUrlTransformer(pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): ObservableTransformer<MdlPatientUpcomingAppointment, MdlPatientUpcomingAppointment> {
        return ObservableTransformer { pPatientUpcomingAppointmentObservable ->
            pPatientUpcomingAppointmentObservable
                .map { pPatientUpcomingAppointment ->
                    val providerId = pPatientUpcomingAppointment.appointmentProvider.orNull()?.id?.orNull()
                    getPhotoUrl(providerId, pPhotoSizeQueryParam)
                        ?.let { pPatientUpcomingAppointment.withAppointmentProviderPhotoUrl(it) }
                        ?: pPatientUpcomingAppointment
                }
        }
    }

    fun providerAvailabilityPhotoUrlTransformer(pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): ObservableTransformer<MdlProviderAvailability, MdlProviderAvailability> {
        return ObservableTransformer { pProviderAvailabilityObservable ->
            pProviderAvailabilityObservable
                .map { pProviderAvailability ->
                    return@map getPhotoUrl(pProviderAvailability.id.orNull(), pPhotoSizeQueryParam)
                        ?.let { pProviderAvailability.withPhotoUrl(it)}
                        ?: pProviderAvailability
                }
        }
    }

    fun providerProfilePhotoUrlTransformer(pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): SingleTransformer<MdlProviderProfile, MdlProviderProfile> {
        return SingleTransformer { pProviderProfileSingle ->
            pProviderProfileSingle
                .map { pProviderProfile ->
                    return@map getPhotoUrl(pProviderProfile.id.orNull(), pPhotoSizeQueryParam)
                        ?.let { pProviderProfile.withPhotoUrl(it)}
                        ?: pProviderProfile
                }
        }
    }

    /**
     * Returns null only for a null id, which is how every caller decides to keep the item
     * unchanged.
     */
    private fun getPhotoUrl(pUserId: Int?, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): String? {
        return if (pUserId == null) {
            null
        }
        else {
            val photoUrl = StringBuilder(baseUrl)
            // The template holds one {user_id} placeholder, which is replaced with the decimal id.
            val photoEndpoint = PHOTO_ENDPOINT.replace("{user_id}", pUserId.toString())
            photoUrl.append(photoEndpoint)
            // ORIGINAL adds no query string. Any other size appends "?size=" followed by its
            // queryValue, for example "X/api/v1/users/7/photo?size=" plus that value.
            if (pPhotoSizeQueryParam != MdlPhotoSizeQueryParam.ORIGINAL) {
                photoUrl
                    .append("?size=")
                    .append(pPhotoSizeQueryParam.queryValue)
            }
            photoUrl.toString()
        }
    }

    /**
     * Works on a plain list, not a reactive stream. Only entries whose photoUrl is present are
     * copied with patientPortalUrl prepended, for example portal "P/" and stored "img/1.png" give
     * "P/img/1.png". The other entries are returned as they are.
     */
    fun pastVisitProviderPhotoUrlTransformer(providers: List<MdlPastVisitWithProvider>) : List<MdlPastVisitWithProvider> {
        return providers.map { provider->
            if(provider.photoUrl.isPresent)
                 provider.withProviderPhotoUrl(patientPortalUrl+provider.photoUrl.get())
            else  provider
        }
    }
}
