/*
 * Contract for patient appointment features: history and upcoming lists, external appointments,
 * primary physician assignment, scheduling, requesting, rescheduling and cancelling, video setup,
 * check-in and confirmation, visit summaries, and chat sessions. Most calls take the patient id
 * first and return RxJava types: Single for one result, Maybe where a call may finish without a
 * value, and Completable where only success or failure matters. Two URL-based calls return raw
 * Retrofit responses, so the caller reads the body itself.
 */
package com.raldafen.services.patient.appointment

import com.raldafen.models.api.AppointmentConfirmationDetailsResponse
import com.raldafen.models.api.MdlAppointmentConfirmationAlternativeQuestionSetup
import com.raldafen.models.api.MdlAppointmentScheduleResult
import com.raldafen.models.api.MdlCancelRequest
import com.raldafen.models.api.MdlCustAppointment
import com.raldafen.models.api.MdlGetAfterConsultationInstructionsResponse
import com.raldafen.models.api.MdlInviteParticipantAppointmentRequest
import com.raldafen.models.api.MdlLocationOfCareResponse
import com.raldafen.models.api.MdlPatientAppointmentVideoBackendSupport
import com.raldafen.models.api.MdlPatientAppointmentVideoTechnologyRequest
import com.raldafen.models.api.MdlPatientExternalAppointment
import com.raldafen.models.api.MdlPatientRatingRequest
import com.raldafen.models.api.MdlRecentVisitReasonResponse
import com.raldafen.models.api.MdlRescheduleOptionGetResponse
import com.raldafen.models.api.MdlUpcomingAppointment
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
import com.raldafen.models.enumz.QueryExternalAppointmentStatus
import com.raldafen.models.model.MdlAllowedPhysicians
import com.raldafen.models.model.MdlApiSession
import com.raldafen.models.model.MdlAppointmentProvider
import com.raldafen.models.model.MdlOnCallConsultationRequest
import com.raldafen.models.model.MdlOnCallConsultationResponse
import com.raldafen.models.model.MdlPatientAppointment
import com.raldafen.models.model.MdlPatientRequestAppointmentInfo
import com.raldafen.models.model.MdlPatientRequestedAppointment
import com.raldafen.models.model.MdlPatientScheduleAppointmentInfo
import com.raldafen.models.model.MdlPatientUpcomingAppointment
import com.raldafen.models.model.MdlRescheduleConsultationResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Response

interface PatientAppointmentService {
  /**
   * The history is paged by pPage and pPageSize. The same photo size and paging parameters also
   * appear on isEnded.
   */
  fun getAppointmentHistory(pPatientId:Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam, pPage:Int, pPageSize:Int) : Single<List<MdlPatientAppointment>>

  /**
   * pStatus filters the external appointment list, while the single-item call below fetches one
   * external appointment by its id.
   */
  fun getExternalAppointments(pPatientId: Int, pStatus: QueryExternalAppointmentStatus):Single<List<MdlPatientExternalAppointment>>
  fun getExternalAppointment(pPatientId:Int, pAppointmentId:Int):Single<MdlPatientExternalAppointment>

  /**
   * The allowed past providers come back together in one MdlAllowedPhysicians value, not as a
   * list.
   */
  fun getAllowedPastProviders(pPatientId:Int) : Single<MdlAllowedPhysicians>

  /**
   * Each profile lookup resolves one provider for the patient and emits an MdlAppointmentProvider.
   */
  fun getInternalProviderProfile(pPatientId:Int): Single<MdlAppointmentProvider>

  fun getPrimaryTherapistProfile(pPatientId: Int): Single<MdlAppointmentProvider>

  fun getPrimaryPsychiatristProfile(pPatientId: Int): Single<MdlAppointmentProvider>

  /**
   * physicianType is a free string that tells add, update and remove which kind of primary
   * physician they change.
   */
  fun addPrimaryPhysician(patientId: Int, providerId: Int, physicianType: String): Completable

  fun updatePrimaryPhysician(patientId: Int, providerId: Int, physicianType: String): Completable

  fun removePrimaryPhysician(patientId: Int, physicianType: String): Completable

  /**
   * This call takes no patient id, so any patient context can come only from the rating request.
   */
  fun postRating(pMdlPatientRatingRequest: MdlPatientRatingRequest):Completable

  /**
   * Waiting times depend on a state, given by its abbreviation.
   */
  fun getWaitingTimes(pPatientId: Int, pStateAbbrev: String): Single<MdlWaitingTimesResponse>

  /**
   * pImpersonation is passed as a plain flag. The on-call variant further down takes the same
   * three parameters and has the same return type.
   */
  fun getUpcomingAppointments(
      pPatientId: Int,
      pPhotoSizeQueryParam: MdlPhotoSizeQueryParam,
      pImpersonation: Boolean
  ): Single<List<MdlPatientUpcomingAppointment>>

  /**
   * The two versions of the requested-appointment list share one return type, so callers can
   * switch between them without changing how they handle the results.
   */
  fun getRequestedAppointments(pPatientId: Int): Single<List<MdlPatientRequestedAppointment>>

  fun getRequestedAppointmentsV3(pPatientId: Int): Single<List<MdlPatientRequestedAppointment>>

  /**
   * A Single<Any> result, here and in the reminder and invite calls, gives the caller no typed
   * data. It mainly signals that the call finished.
   */
  fun cancelAppointmentRequest(patientId: Int, appointmentRequestId: Int): Single<Any>

  fun remindProviderAboutRequestedAppointment(
      pPatientId: Int,
      pAppointmentId: Int
  ): Single<Any>

  /**
   * getRescheduleOption and getMaxRescheduleDate read data about one appointment, and
   * rescheduleConsultation sends the new time and provider.
   */
  fun getRescheduleOption(pPatientId: Int, pAppointmentId: Int): Single<MdlRescheduleOptionGetResponse>

  /**
   * pAppointmentMethod and pScheduleSession are nullable, so a reschedule can leave either of them
   * out.
   */
  fun rescheduleConsultation(
      pPatientId: Int,
      pAppointmentId: Int,
      pAppointmentTime: Date,
      pProviderId: Int,
      pAppointmentMethod: String?,
      pScheduleSession: Int?
  ): Single<MdlRescheduleConsultationResponse>

  fun getSwitchToPhoneInfo(
      pPatientId: Int,
      pAppointmentId: Int
  ): Single<Boolean>

  /**
   * The maximum date arrives as a String, so callers must parse it themselves.
   */
  fun getMaxRescheduleDate(pPatientId: Int, pAppointmentId: Int): Single<String>

  fun getUpcomingOnCallAppointments(
      pPatientId: Int,
      pPhotoSizeQueryParam: MdlPhotoSizeQueryParam,
      pImpersonation: Boolean
  ): Single<List<MdlPatientUpcomingAppointment>>

  /**
   * Maybe means scheduling can complete without a result object, so callers must handle the empty
   * case.
   */
  fun schedule(pPatientId: Int, pPatientScheduleAppointmentInfo: MdlPatientScheduleAppointmentInfo): Maybe<MdlAppointmentScheduleResult>

  /**
   * Unlike schedule, a request returns only completion and no result model.
   */
  fun request(
      pPatientId: Int,
      pPatientRequestAppointmentInfo: MdlPatientRequestAppointmentInfo
  ): Completable

  /**
   * Cancelling emits an Int instead of completing bare, and the reason is an MdlCancelRequest
   * model, not free text.
   */
  fun cancel(pPatientId: Int, pAppointmentId: Int, pReason: MdlCancelRequest) : Single<Int>

  /**
   * The deprecation message is empty, so the annotation names no replacement.
   */
  @Deprecated("")
  fun createOnCallConsultation(
      pPatientId: Int,
      pOnCallConsultationRequest: MdlOnCallConsultationRequest
  ): Single<MdlOnCallConsultationResponse>

  /**
   * pCocqId is nullable, so a summary can be requested without it.
   */
  fun getConsultationSummary(pPatientId: Int, pAppointmentId: Int, pCocqId: Int?): Single<MdlGetAfterConsultationInstructionsResponse>

  /**
   * Both URL-based calls return the raw Retrofit Response, which leaves status checks and body
   * reading to the caller. Only the claim form also needs a cookie string.
   */
  fun getClaimForm(pClaimFormUrl: String, pCookie: String): Single<Response<ResponseBody>>

  fun getTreatmentPlanFromUrl(pUrl: String): Single<Response<ResponseBody>>

  /**
   * Maybe<Boolean> allows three outcomes: true, false, or completion with no answer.
   */
  fun isProviderReadyForAppointment(pPatientId: Int, pAppointmentId: Int): Maybe<Boolean>

  /**
   * isEnded takes the same paging and photo parameters as getAppointmentHistory, while isCompleted
   * needs only the two ids.
   */
  fun isEnded(pPatientId: Int, pAppointmentId: Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam, pPage:Int, pPageSize:Int): Single<Boolean>
  fun isCompleted(pPatientId: Int, pAppointmentId: Int) : Single<Boolean>

  /**
   * determineVideoBackend takes the backends an appointment supports and emits a technology
   * request model, while updateVideoTechnology echoes a technology value.
   */
  fun updateVideoTechnology(pPatientId: Int, pAppointmentId:Int, pVideoTechnology: MdlVideoTechnology): Single<MdlVideoTechnology>
  fun determineVideoBackend(pPatientId: Int, pAppointmentId: Int, pVideoTechnology: MdlPatientAppointmentVideoBackendSupport) : Single<MdlPatientAppointmentVideoTechnologyRequest>
  fun notifyPatientEnteredWaitingRoom(pPatientId: Int, pAppointmentId: Int): Completable

  /**
   * The preload data comes back as plain strings, not as a model.
   */
  fun getAppointmentConfirmationPreload(pPatientId: Int): Single<List<String>>

  fun getNotAvailableSetupInformation(pPatientId: Int, pProviderTypeId: Int): Single<MdlAppointmentConfirmationAlternativeQuestionSetup>

  fun updateAppointmentPhoneNumber(patientId: Int, appointmentId: Int, phoneNumber: String): Single<Boolean>

  fun getTwilioJwt(pPatientId: Int, pAppointmentId: Int): Single<MdlApiSession>

  /**
   * An invitee is added with a full request model but removed by a token string alone.
   */
  fun inviteParticipantIntoAppointment(
      pPatientId: Int, pAppointmentId: Int,
      pInviteeInformation: MdlInviteParticipantAppointmentRequest
  ): Single<Any>

  fun uninviteParticipantIntoAppointment(
      pPatientId: Int, pAppointmentId: Int,
      pInviteeToken: String
  ): Single<Any>

  /**
   * This overload takes only the patient id and emits MdlUpcomingAppointment, a different model
   * from the three-argument version above.
   */
  fun getUpcomingAppointments(pPatientId: Int): Single<List<MdlUpcomingAppointment>>

  fun getAppointment(pPatientId: Int, pAppointmentId: Int): Single<MdlCustAppointment>

  fun getRecentVisitReason(pPatientId: Int, pPhysicianTypeId: Int): Single<MdlRecentVisitReasonResponse>

  /**
   * The provider id and promo code are both nullable, so a summary can be asked for without them.
   */
  fun getVisitSummary(pPatientId: Int, pScheduleSessionId: Int, pProviderId: Int?, pPromoCode:String?): Single<MdlVisitSummaryResponse>

  /**
   * The request summary and the check-in summary both need a schedule session id and share the
   * visit summary response type.
   */
  fun getAppointmentRequestSummary(patientId: Int, appointmentRequestId: Int, scheduleSessionId: Int): Single<MdlVisitSummaryResponse>

  fun getAppointmentRequestCheckInSummary(patientId: Int, appointmentId: Int, scheduleSessionId: Int): Single<MdlVisitSummaryResponse>

  fun putAppointmentCheckIn(patientId: Int, appointmentId: Int): Single<PutAppointmentCheckInResponse>
  fun getAppointmentConfirmationDetails(patientId: Int, appointmentId: Int): Single<AppointmentConfirmationDetailsResponse>

  fun postPreVisitAuthorizationsReferrals(patientId: Int, authorizationRequest: ReferralAuthorizationRequest): Single<ReferralAuthorizationResponse>

  /**
   * providersType is a list of type ids, so one call covers several provider types.
   */
  fun getPastVisitOfProvidersType(pPatientId: Int, providersType: List<Int>): Single<PastVisitOfProvidersTypeResponse>

  fun getLocationOfCare(pPatientId: Int, pScheduleSessionId: Int): Single<MdlLocationOfCareResponse>

  /**
   * The check-in-complete and confirm calls both take a userId and a nullable alternateOption.
   * Only the confirm call sends a body and emits a response.
   */
  fun updateAppointmentRequestCheckInComplete(userId: Int, appointmentRequestId: Int, alternateOption: String?): Completable

  fun confirmAppointmentRequest(userId: Int, appointmentRequestId: Int, alternateOption: String?, body: ConfirmAppointmentRequestBody): Single<ConfirmAppointmentRequestResponse>

  /**
   * The pub/sub chat calls take no patient id. The credentials call takes no arguments, and the
   * other two are keyed by appointment id alone.
   */
  fun getPubSubChatCredentials(): Single<PubSubCredentialsResponse>

  fun getPubSubActiveChat(appointmentId: Int): Single<PubSubChatResponse>

  fun createPubSubChatSession(appointmentId: Int): Single<PubSubChatResponse>
}
