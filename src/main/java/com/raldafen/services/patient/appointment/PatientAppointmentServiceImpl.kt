/*
 * Gives the patient-facing appointment features a reactive interface, with each method calling
 * PatientAppointmentApi and reshaping its RxJava result. Many methods return the API call
 * unchanged. The others read values out of optional response fields, substituting empty lists,
 * empty strings or empty Maybes when a field is absent. Some run provider or appointment photo
 * URLs through PhotoUrlHelper transformers for a requested size. Some turn error flags in a
 * response body, or error responses, into typed errors through ErrorTransformer. The class keeps
 * no state between calls beyond its two constructor dependencies, so calls can be made in any
 * order.
 */
package com.raldafen.services.patient.appointment

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.AppointmentConfirmationDetailsResponse
import com.raldafen.models.api.MdlAppointmentConfirmationAlternativeQuestionSetup
import com.raldafen.models.api.MdlAppointmentConfirmationPreloadResponse
import com.raldafen.models.api.MdlAppointmentScheduleResult
import com.raldafen.models.api.MdlCancelRequest
import com.raldafen.models.api.MdlCustAppointment
import com.raldafen.models.api.MdlGetAfterConsultationInstructionsResponse
import com.raldafen.models.api.MdlGetAppointmentsResponse
import com.raldafen.models.api.MdlGetPatientUpcomingAppointmentResponse
import com.raldafen.models.api.MdlInviteParticipantAppointmentRequest
import com.raldafen.models.api.MdlLocationOfCareResponse
import com.raldafen.models.api.MdlPatientAppointmentHistoryResponse
import com.raldafen.models.api.MdlPatientAppointmentVideoBackendSupport
import com.raldafen.models.api.MdlPatientAppointmentVideoTechnologyRequest
import com.raldafen.models.api.MdlPatientExternalAppointment
import com.raldafen.models.api.MdlPatientRatingRequest
import com.raldafen.models.api.MdlPhoneNumber
import com.raldafen.models.api.MdlRecentVisitReasonResponse
import com.raldafen.models.api.MdlRequestPatientAppointmentRequest
import com.raldafen.models.api.MdlRequestedAppointmentsGetResponse
import com.raldafen.models.api.MdlRescheduleOptionGetResponse
import com.raldafen.models.api.MdlSchedulePatientAppointmentRequest
import com.raldafen.models.api.MdlSchedulePatientAppointmentResponse
import com.raldafen.models.api.MdlUpcomingAppointment
import com.raldafen.models.api.MdlUpcomingAppointmentsResponse
import com.raldafen.models.api.MdlWaitingTimesResponse
import com.raldafen.models.api.PastVisitOfProvidersTypeResponse
import com.raldafen.models.api.PubSubChatResponse
import com.raldafen.models.api.PubSubCredentialsResponse
import com.raldafen.models.api.PutAppointmentCheckInResponse
import com.raldafen.models.api.ReferralAuthorizationRequest
import com.raldafen.models.api.ReferralAuthorizationResponse
import com.raldafen.models.api.appointments.ConfirmAppointmentRequestBody
import com.raldafen.models.api.appointments.ConfirmAppointmentRequestResponse
import com.raldafen.models.api.visitsummary.MdlVisitSummaryResponse
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.enumz.MdlVideoTechnology
import com.raldafen.models.enumz.QueryAppointmentStatus
import com.raldafen.models.enumz.QueryExternalAppointmentStatus
import com.raldafen.models.model.MdlAllowedPhysicians
import com.raldafen.models.model.MdlApiSession
import com.raldafen.models.model.MdlAppointmentProvider
import com.raldafen.models.model.MdlConfirmationPreload
import com.raldafen.models.model.MdlOnCallConsultationRequest
import com.raldafen.models.model.MdlOnCallConsultationResponse
import com.raldafen.models.model.MdlPatientAppointment
import com.raldafen.models.model.MdlPatientAppointmentProviderStatus
import com.raldafen.models.model.MdlPatientRequestAppointmentInfo
import com.raldafen.models.model.MdlPatientRequestedAppointment
import com.raldafen.models.model.MdlPatientScheduleAppointmentInfo
import com.raldafen.models.model.MdlPatientUpcomingAppointment
import com.raldafen.models.model.MdlRescheduleConsultationRequestBody
import com.raldafen.models.model.MdlRescheduleConsultationResponse
import com.raldafen.models.model.MdlSurveyQuestion
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlAppointmentCanceledError
import com.raldafen.services.error.MdlEnteredWaitingRoomError
import com.raldafen.services.error.MdlPatientAppointmentError
import com.raldafen.services.error.MdlPatientAppointmentOnCallError
import com.raldafen.services.error.MdlPatientAppointmentV2Error
import com.raldafen.services.exception.model.MdlAppointmentCanceledException
import com.raldafen.services.exception.model.MdlAppointmentCompletedException
import com.raldafen.services.exception.model.MdlAppointmentMissedException
import com.raldafen.services.util.PhotoUrlHelper

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Implements PatientAppointmentService by delegating to the injected api, and uses photoUrlHelper
 * only where photo URLs need rewriting for a requested size.
 */
class PatientAppointmentServiceImpl(private val api: PatientAppointmentApi, private val photoUrlHelper: PhotoUrlHelper) : PatientAppointmentService {

    /**
     * Fetches one page of past appointments and rewrites each appointment's photo URL for
     * pPhotoSizeQueryParam; pPage and pPageSize go straight to the api.
     */
    override fun getAppointmentHistory(pPatientId: Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam, pPage: Int, pPageSize: Int): Single<List<MdlPatientAppointment>> {
        // When the response carries no appointments field, the Maybe from flatMapOptional
        // completes empty and toSingle supplies a fresh empty ArrayList, so callers always get a
        // list.
        return api.getAppointmentHistory(pPatientId, pPage, pPageSize)
                .flatMapOptional(MdlPatientAppointmentHistoryResponse::appointments)
                .toSingle(ArrayList())
                .flatMap { appointments ->
                    if (appointments.isEmpty()) {
                        // An empty list is returned as is, without building an Observable or
                        // running the photo transformer.
                        Single.just(appointments)
                    } else {
                        // toList collects the transformed items back into one list after the
                        // transformer has processed each one.
                        Observable.fromIterable(appointments)
                                .compose(photoUrlHelper.appointmentPhotoUrlTransformer(pPhotoSizeQueryParam))
                                .toList()
                    }
                }
    }

    override fun getExternalAppointments(pPatientId: Int, pStatus: QueryExternalAppointmentStatus): Single<List<MdlPatientExternalAppointment>> {
        return api.getExternalAppointments(pPatientId, pStatus)
    }

    override fun getExternalAppointment(pPatientId: Int, pAppointmentId: Int): Single<MdlPatientExternalAppointment> {
        return api.getExternalAppointment(pPatientId, pAppointmentId)
    }

    override fun postRating(pMdlPatientRatingRequest: MdlPatientRatingRequest): Completable {
        // The path patient id is read from the request body itself, so the path and body cannot
        // disagree. The get() runs when postRating is called, so an absent id throws to the caller
        // directly instead of through the returned Completable.
        return api.postRating(pMdlPatientRatingRequest.patientId.get().toInt(), pMdlPatientRatingRequest)
    }

    override fun getAllowedPastProviders(pPatientId: Int): Single<MdlAllowedPhysicians> {
        return api.getAllowedPastProviders(pPatientId)
    }

    override fun getInternalProviderProfile(pPatientId: Int): Single<MdlAppointmentProvider> {
        return api.getInternalProviderProfile(pPatientId)
    }

    override fun getPrimaryTherapistProfile(pPatientId: Int): Single<MdlAppointmentProvider> {
        return api.getPrimaryTherapistProfile(pPatientId)
    }

    override fun getPrimaryPsychiatristProfile(pPatientId: Int): Single<MdlAppointmentProvider> {
        return api.getPrimaryPsychiatristProfile(pPatientId)
    }

    override fun addPrimaryPhysician(patientId: Int, providerId: Int, physicianType: String): Completable {
        // The api takes physicianType before providerId, the reverse of this method's parameters,
        // so keep the argument order when editing.
        return api.addPrimaryPhysician(patientId, physicianType, providerId)
    }

    override fun updatePrimaryPhysician(patientId: Int, providerId: Int, physicianType: String): Completable {
        // Same argument reordering as addPrimaryPhysician: physicianType goes before providerId.
        return api.updatePrimaryPhysician(patientId, physicianType, providerId)
    }

    override fun removePrimaryPhysician(patientId: Int, physicianType: String): Completable {
        return api.deletePrimaryPhysician(patientId, physicianType)
    }

    override fun getSwitchToPhoneInfo(pPatientId: Int, pAppointmentId: Int): Single<Boolean> {
        // Reads the full appointment record only to get its switch-to-phone flag.
        return api.getAppointmentInfo(pPatientId, pAppointmentId)
                .map { mdlCustAppointmentResponse ->
                    val appointment = mdlCustAppointmentResponse.appointment.orNull()
                    // Stays null when the appointment itself is absent, which is why the next line
                    // checks both values.
                    val switchToPhone = appointment?.switchToPhone
                    // True only when the appointment exists, the flag is present and it is true. A
                    // missing appointment or flag gives false, never an error.
                    return@map appointment != null && switchToPhone != null && switchToPhone.or(false)
                }
    }

    override fun getMaxRescheduleDate(pPatientId: Int, pAppointmentId: Int): Single<String> {
        return api.getAppointmentInfo(pPatientId, pAppointmentId)
                .map { mdlCustAppointmentResponse ->
                    val appointment = mdlCustAppointmentResponse.appointment.orNull()
                    // Falls back to an empty string both when the appointment is absent and when
                    // it has no lab reschedule max date.
                    appointment?.labRescheduleMaxDate?.or("") ?: ""
                }
    }

    override fun getWaitingTimes(pPatientId: Int, pStateAbbrev: String): Single<MdlWaitingTimesResponse> {
        return api.getWaitingTimes(pPatientId, pStateAbbrev)
    }

    override fun getUpcomingAppointments(pPatientId: Int,
                                         pPhotoSizeQueryParam: MdlPhotoSizeQueryParam,
                                         pImpersonation: Boolean): Single<List<MdlPatientUpcomingAppointment>> {
        // Requests page 1 with a page size of 999 so that one call brings back the whole upcoming
        // list, filtered server-side by UPCOMING status and the impersonation flag.
        return api.getAppointments(pPatientId, 1, 999, null, QueryAppointmentStatus.UPCOMING, pImpersonation)
                .flatMap { response: MdlGetAppointmentsResponse ->
                    Observable.fromIterable(response.appointments)
                            .compose(photoUrlHelper.appointmentProviderPhotoUrlTransformer(pPhotoSizeQueryParam))
                            .toList()
                }
    }

    override fun getRequestedAppointments(pPatientId: Int): Single<List<MdlPatientRequestedAppointment>> {
        // When the response has no appointmentRequest field, defaultIfEmpty gives an empty list,
        // so the later toSingle never fails for lack of an item.
        return api.getRequestedAppointments(pPatientId)
                .flatMapOptional(MdlRequestedAppointmentsGetResponse::appointmentRequest)
                .defaultIfEmpty(ArrayList())
                .map { patientRequestedAppointments -> patientRequestedAppointments }
                .toSingle()
    }

    override fun getRequestedAppointmentsV3(pPatientId: Int): Single<List<MdlPatientRequestedAppointment>> {
        // Same shaping as getRequestedAppointments, but against the V3 endpoint.
        return api.getRequestedAppointmentsV3(pPatientId)
                .flatMapOptional(MdlRequestedAppointmentsGetResponse::appointmentRequest)
                .defaultIfEmpty(ArrayList())
                .map { patientRequestedAppointments -> patientRequestedAppointments }
                .toSingle()
    }

    override fun getUpcomingOnCallAppointments(pPatientId: Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam, pImpersonation: Boolean): Single<List<MdlPatientUpcomingAppointment>> {
        // Uses the same page-1, size-999 upcoming query as getUpcomingAppointments and then
        // narrows the result on the client side.
        return api.getAppointments(pPatientId, 1, 999, null, QueryAppointmentStatus.UPCOMING, pImpersonation)
                .flatMap { response: MdlGetAppointmentsResponse ->
                    Observable.fromIterable(response.appointments)
                            .filter { appointment -> appointment.isInWaitingRoom.or(false) }
                            .compose(photoUrlHelper.appointmentProviderPhotoUrlTransformer(pPhotoSizeQueryParam))
                            .toList()
                }
    }

    override fun getRescheduleOption(pPatientId: Int, pAppointmentId: Int): Single<MdlRescheduleOptionGetResponse> {
        return api.getRescheduleOption(pPatientId, pAppointmentId)
    }

    override fun schedule(pPatientId: Int, pPatientScheduleAppointmentInfo: MdlPatientScheduleAppointmentInfo): Maybe<MdlAppointmentScheduleResult> {
        // Wraps the caller's schedule info in the request envelope the api expects.
        val schedulePatientAppointmentRequest: MdlSchedulePatientAppointmentRequest = MdlSchedulePatientAppointmentRequest.builder()
                .patientScheduleAppointmentInfo(pPatientScheduleAppointmentInfo)
                .build()
        // The error transformer is applied before flatMapOptional, so it acts on the raw api
        // Single. The returned Maybe completes empty when the response has no scheduleResult.
        return api.schedule(pPatientId, schedulePatientAppointmentRequest)
                .compose(ErrorTransformer.interpretUnprocessableEntityErrorMessage(MdlPatientAppointmentV2Error::class.java))
                .flatMapOptional(MdlSchedulePatientAppointmentResponse::scheduleResult)
    }

    override fun request(pPatientId: Int, pPatientRequestAppointmentInfo: MdlPatientRequestAppointmentInfo): Completable {
        val requestPatientAppointmentRequest: MdlRequestPatientAppointmentRequest = MdlRequestPatientAppointmentRequest.builder()
                .patientRequestAppointmentInfo(pPatientRequestAppointmentInfo)
                .build()

        // Failures from the request call pass through ErrorTransformer's Completable conflict
        // handling, with MdlPatientAppointmentV2Error as the error type.
        return api.request(pPatientId, requestPatientAppointmentRequest)
                .compose(ErrorTransformer.interpretCompletableConflictErrorMessage(MdlPatientAppointmentV2Error::class.java))
    }

    override fun cancel(pPatientId: Int, pAppointmentId: Int, pReason: MdlCancelRequest): Single<Int> {
        // The api returns only completion, so on success this emits the appointment id the caller
        // passed in. That lets callers know which appointment was canceled without keeping their
        // own state.
        return api.cancel(pPatientId, pAppointmentId, pReason)
                .toSingleDefault(pAppointmentId)
    }

    override fun getConsultationSummary(pPatientId: Int, pAppointmentId: Int, pCocqId: Int?): Single<MdlGetAfterConsultationInstructionsResponse> {
        // pCocqId is nullable and is forwarded unchanged.
        return api.getConsultationSummary(pPatientId, pAppointmentId, pCocqId)
    }

    override fun getClaimForm(pClaimFormUrl: String, pCookie: String): Single<Response<ResponseBody>> {
        // Returns the raw HTTP response, so callers must check the status and read the body
        // themselves; pCookie is passed along to the api call.
        return api.getClaimForm(pClaimFormUrl, pCookie)
    }

    override fun getTreatmentPlanFromUrl(pUrl: String): Single<Response<ResponseBody>> {
        // Also returns the raw Response, so handling the status code and body stream is left to
        // the caller.
        return api.getTreatmentPlanFromUrl(pUrl)
    }

    @Deprecated("We are just deprecating this method since it's a little coupled with some integration tests we will need more time to remove completely it.")
    override fun createOnCallConsultation(pPatientId: Int,
                                          pOnCallConsultationRequest: MdlOnCallConsultationRequest): Single<MdlOnCallConsultationResponse> {
        // A response body may report failure through its isError flag even when the call succeeds;
        // the flatMap turns that case into an error.
        return api.createOnCallAppointment(pPatientId, pOnCallConsultationRequest)
                .flatMap { onCallConsultationResponse: MdlOnCallConsultationResponse ->
                    if (onCallConsultationResponse.isError) {
                        // If the errors text is absent, the error is built with an empty message.
                        val errorMessage = onCallConsultationResponse.errors.or("")
                        return@flatMap Single.error<MdlOnCallConsultationResponse>(MdlPatientAppointmentError.withErrorMessage(errorMessage).exception)
                    }
                    // Responses without the error flag are passed through unchanged.
                    Single.just(onCallConsultationResponse)
                }
                .compose(
                        ErrorTransformer.interpretUnprocessableEntityErrorMessage(MdlPatientAppointmentOnCallError::class.java))
                .compose(ErrorTransformer.interpretConflictErrorMessage(MdlPatientAppointmentError::class.java))
    }

    override fun rescheduleConsultation(pPatientId: Int, pAppointmentId: Int, pAppointmentTime: Date, pProviderId: Int, pAppointmentMethod: String?, pScheduleSession: Int?): Single<MdlRescheduleConsultationResponse> {
        // The provider id is sent as a string, and the builder is completed inside the api call
        // below.
        val body = MdlRescheduleConsultationRequestBody.builder().providerId(pProviderId.toString())

        // Calendar.getInstance uses the device's default time zone and locale, so the request
        // carries pAppointmentTime as a Calendar in that zone.
        val cal = Calendar.getInstance()
        cal.time = pAppointmentTime

        // pAppointmentMethod and pScheduleSession may be null and are set on the body as they are.
        return api.getRescheduleAppointment(pPatientId,
                pAppointmentId,
                body
                        .appointmentTime(cal)
                        .appointmentMethod(pAppointmentMethod)
                        .scheduleSessionId(pScheduleSession)
                        .build()
        )
                .flatMap { rescheduleConsultationResponse: MdlRescheduleConsultationResponse ->
                    if (rescheduleConsultationResponse.isError) {
                        // This response type names its message field error, unlike errors in
                        // createOnCallConsultation; an absent message becomes an empty string.
                        val errorMessage = rescheduleConsultationResponse.error.or("")
                        return@flatMap Single.error<MdlRescheduleConsultationResponse>(MdlPatientAppointmentError.withErrorMessage(errorMessage).exception)
                    }

                    // Successful responses are emitted unchanged.
                    Single.just(rescheduleConsultationResponse)

                }
                .compose(
                        ErrorTransformer.interpretUnprocessableEntityErrorMessage(MdlPatientAppointmentOnCallError::class.java))
                .compose(
                        ErrorTransformer.interpretConflictErrorMessage(MdlPatientAppointmentError::class.java))


    }


    override fun isProviderReadyForAppointment(pPatientId: Int, pAppointmentId: Int): Maybe<Boolean> {
        // Any failure of the status call passes through the unprocessable-entity transformer with
        // MdlAppointmentCanceledError as its type. The Maybe completes empty when the status
        // response has no providerStatus.
        return api.getProviderStatus(pPatientId, pAppointmentId)
                .compose(ErrorTransformer.interpretUnprocessableEntityErrorMessage(MdlAppointmentCanceledError::class.java))
                .flatMapOptional(MdlPatientAppointmentProviderStatus::providerStatus)
    }

    override fun isEnded(pPatientId: Int, pAppointmentId: Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam, pPage: Int, pPageSize: Int): Single<Boolean> {
        // Reuses getAppointmentHistory, including its photo URL step, and only searches the
        // requested page. An appointment that sits on another page reports false.
        return getAppointmentHistory(pPatientId, pPhotoSizeQueryParam, pPage, pPageSize)
                .flatMap { patientAppointments ->
                    Observable.fromIterable(patientAppointments)
                            .flatMapOptional(MdlPatientAppointment::id)
                            .filter { id -> id == pAppointmentId }
                            .map { true }
                            .defaultIfEmpty(false)
                            .firstOrError()
                }
    }

    override fun isCompleted(pPatientId: Int, pAppointmentId: Int): Single<Boolean> {
        // A successful status call means the appointment is still active. Ending states are
        // detected from the error path instead.
        return api.getProviderStatus(pPatientId, pAppointmentId)
                .compose(ErrorTransformer.interpretUnprocessableEntityErrorMessage(MdlAppointmentCanceledError::class.java))
                .map { false }
                .onErrorResumeNext { throwable: Throwable ->
                    if (throwable is MdlAppointmentCanceledException ||
                            throwable is MdlAppointmentMissedException ||
                            throwable is MdlAppointmentCompletedException) {
                        Single.just(true)
                    } else {
                        Single.error(throwable)
                    }
                }
    }

    override fun updateVideoTechnology(pPatientId: Int, pAppointmentId: Int, pVideoTechnology: MdlVideoTechnology): Single<MdlVideoTechnology> {
        // On completion, emits the technology the caller requested, since the api returns no body.
        return api.updateAppointmentVideoTechnology(pPatientId, pAppointmentId, MdlPatientAppointmentVideoTechnologyRequest.withVideoBackend(pVideoTechnology))
                .toSingleDefault(pVideoTechnology)
    }

    override fun determineVideoBackend(pPatientId: Int, pAppointmentId: Int, pVideoTechnology: MdlPatientAppointmentVideoBackendSupport): Single<MdlPatientAppointmentVideoTechnologyRequest> {
        // The api picks the video backend from the support information passed in; the result is
        // returned unchanged.
        return api.determineVideoBackend(pPatientId, pAppointmentId, pVideoTechnology)
    }

    override fun notifyPatientEnteredWaitingRoom(pPatientId: Int, pAppointmentId: Int): Completable {
        // Failures pass through ErrorTransformer's not-found handling for Completables, with
        // MdlEnteredWaitingRoomError as the error type.
        return api.notifyPatientEnteredWaitingRoom(pPatientId, pAppointmentId, "")
                .compose(
                        ErrorTransformer.interpretCompletableNotFoundErrorMessage(
                                MdlEnteredWaitingRoomError::class.java))
    }

    override fun getAppointmentConfirmationPreload(pPatientId: Int): Single<List<String>> {
        // Reaches three optional levels down, from preload to survey question to options. An
        // absence at any level completes the Maybe empty, and toSingle then gives an empty list.
        return api.getAppointmentConfirmationPreload(pPatientId)
                .flatMapOptional(MdlAppointmentConfirmationPreloadResponse::confirmationPreload)
                .flatMapOptional(MdlConfirmationPreload::surveyQuestion)
                .flatMapOptional(MdlSurveyQuestion::options)
                .toSingle(ArrayList())
    }

    override fun getNotAvailableSetupInformation(pPatientId: Int, pProviderTypeId: Int): Single<MdlAppointmentConfirmationAlternativeQuestionSetup> {
        return api.getNotAvailableSetupInformation(pPatientId, pProviderTypeId)
    }

    override fun updateAppointmentPhoneNumber(patientId: Int, appointmentId: Int, phoneNumber: String): Single<Boolean> {
        // Wraps the raw string in MdlPhoneNumber. On completion the Single emits true; a failure
        // arrives as an error, never as false.
        return api.updateAppointmentPhoneNumber(patientId, appointmentId, MdlPhoneNumber(phoneNumber))
                .toSingle { true }
    }

    override fun getTwilioJwt(pPatientId: Int, pAppointmentId: Int): Single<MdlApiSession> {
        // Returns the session from the api unchanged.
        return api.getTwilioJwt(pPatientId, pAppointmentId)
    }

    override fun inviteParticipantIntoAppointment(pPatientId: Int, pAppointmentId: Int, pInviteeInformation: MdlInviteParticipantAppointmentRequest): Single<Any> {
        // The response is typed as Any, so callers should only rely on success versus error.
        return api.inviteParticipantIntoAppointment(pPatientId, pAppointmentId, pInviteeInformation)
    }

    override fun uninviteParticipantIntoAppointment(pPatientId: Int, pAppointmentId: Int, pInviteeToken: String): Single<Any> {
        // Also typed as Any; the invitee is identified by pInviteeToken, not by an id.
        return api.uninviteParticipantIntoAppointment(pPatientId, pAppointmentId, pInviteeToken)
    }

    override fun cancelAppointmentRequest(patientId: Int, appointmentRequestId: Int): Single<Any> {
        // Uses the appointment request id, not an appointment id, and returns a Single typed as
        // Any.
        return api.cancelAppointmentRequest(patientId, appointmentRequestId)
    }

    override fun remindProviderAboutRequestedAppointment(pPatientId: Int, pAppointmentId: Int): Single<Any> {
        // Only success versus error is meaningful to callers, because the result is typed as Any.
        return api.remindProviderAboutRequestedAppointment(pPatientId, pAppointmentId)
    }

    override fun getUpcomingAppointments(pPatientId: Int): Single<List<MdlUpcomingAppointment>> {
        // Unwraps appointmentList with get(). An absent list makes get() throw inside map, and
        // that throw reaches the subscriber as an error of the Single instead of an empty list.
        return api.getUpcomingAppointments(pPatientId)
                .map { mdlUpcomingAppointmentsResponse: MdlUpcomingAppointmentsResponse -> mdlUpcomingAppointmentsResponse.appointmentList.get() }
    }

    override fun getAppointment(pPatientId: Int, pAppointmentId: Int): Single<MdlCustAppointment> {
        // Maybe.toSingle() without a default fails with NoSuchElementException when the response
        // has no appointment, unlike the list methods above that fall back to empty.
        return api.getAppointmentInfo(pPatientId, pAppointmentId)
                .flatMapOptional(MdlGetPatientUpcomingAppointmentResponse::appointment)
                .toSingle()
    }

    override fun getRecentVisitReason(pPatientId: Int, pPhysicianTypeId: Int): Single<MdlRecentVisitReasonResponse> {
        // Looks up the recent visit reason for one physician type id; the result is passed through
        // unchanged.
        return api.getRecentVisitReason(pPatientId, pPhysicianTypeId)
    }

    override fun getVisitSummary(pPatientId: Int, pScheduleSessionId: Int, pProviderId: Int?, pPromoCode: String?): Single<MdlVisitSummaryResponse> {
        // pProviderId and pPromoCode are nullable and are forwarded unchanged.
        return api.getVisitSummary(pPatientId, pScheduleSessionId, pProviderId, pPromoCode)
    }

    override fun getAppointmentRequestSummary(patientId: Int, appointmentRequestId: Int, scheduleSessionId: Int): Single<MdlVisitSummaryResponse> {
        // Keyed by appointment request id and schedule session id, unlike
        // getAppointmentRequestCheckInSummary, which takes an appointment id.
        return api.getAppointmentRequestSummary(patientId, appointmentRequestId, scheduleSessionId)
    }

    override fun getAppointmentRequestCheckInSummary(patientId: Int, appointmentId: Int, scheduleSessionId: Int): Single<MdlVisitSummaryResponse> {
        // Returns the same response type as getVisitSummary, but for the check-in of an existing
        // appointment.
        return api.getAppointmentRequestCheckInSummary(patientId, appointmentId, scheduleSessionId)
    }

    override fun putAppointmentCheckIn(patientId: Int, appointmentId: Int): Single<PutAppointmentCheckInResponse> {
        // The check-in response from the api is returned unchanged.
        return api.putAppointmentCheckIn(patientId, appointmentId)
    }
    override fun getAppointmentConfirmationDetails(patientId: Int, appointmentId: Int): Single<AppointmentConfirmationDetailsResponse> {
        // Returns the api's confirmation details response as is, without any error transformation.
        return api.getAppointmentConfirmationDetails(patientId, appointmentId)
    }

    override fun postPreVisitAuthorizationsReferrals(patientId: Int, authorizationRequest: ReferralAuthorizationRequest): Single<ReferralAuthorizationResponse> {
        // Posts the referral authorization request for the patient and returns the api response
        // without changes.
        return api.postPreVisitAuthorizationsReferrals(patientId, authorizationRequest)
    }

    override fun getPastVisitOfProvidersType(pPatientId: Int, providersType: List<Int>): Single<PastVisitOfProvidersTypeResponse> {
        return api.getPastVisitOfProvidersType(pPatientId, providersType)
                .map { response -> response.copy( photoUrlHelper.pastVisitProviderPhotoUrlTransformer(response.providers)) }
    }

    override fun getLocationOfCare(pPatientId: Int, pScheduleSessionId: Int): Single<MdlLocationOfCareResponse> {
        // Looks up the location of care for a schedule session; the result is returned unchanged.
        return api.getLocationOfCare(pPatientId, pScheduleSessionId)
    }

    override fun updateAppointmentRequestCheckInComplete(userId: Int, appointmentRequestId: Int, alternateOption: String?) : Completable {
        // Takes a userId rather than a patient id parameter; alternateOption may be null and is
        // forwarded unchanged.
        return api.updateAppointmentRequestCheckInComplete(userId, appointmentRequestId, alternateOption)
    }

    override fun confirmAppointmentRequest(userId: Int, appointmentRequestId: Int, alternateOption: String?, body: ConfirmAppointmentRequestBody): Single<ConfirmAppointmentRequestResponse> {
        // Sends the confirmation body together with the optional alternateOption, and the api
        // response is returned unchanged.
        return api.confirmAppointmentRequest(userId, appointmentRequestId, alternateOption, body)
    }

    /**
     * Unlike every other method here, the pub-sub chat calls take no patient id; this one takes no
     * arguments, and the two below are keyed only by appointment id.
     */
    override fun getPubSubChatCredentials(): Single<PubSubCredentialsResponse> = api.getPubSubChatCredentials()

    /**
     * Returns the active pub-sub chat for one appointment, straight from the api.
     */
    override fun getPubSubActiveChat(appointmentId: Int): Single<PubSubChatResponse> = api.getPubSubActiveChat(appointmentId)

    /**
     * Creates a pub-sub chat session for the appointment and returns the same response type as
     * getPubSubActiveChat.
     */
    override fun createPubSubChatSession(appointmentId: Int): Single<PubSubChatResponse> = api.createPubSubChatSession(appointmentId)

}
