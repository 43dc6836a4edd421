/*
 * Builds the library's services from one set of settings, and every method returns a new instance.
 * Construction makes two Retrofit instances, one for the main backend and one for the hosted PCI
 * service. Both share the caller's OkHttpClient, the Gson converter and the call adapter. One
 * PhotoUrlHelper is also made and passed to the services that return photos. Most methods hand a
 * proxy from api() to an Impl, either directly or wrapped in Single.just. hostedPciService creates
 * its proxy from the second Retrofit, and the appointment feed wraps the shared PubNub client
 * instead. The version name, API environment and timeouts reach only the authentication, dependent
 * sign-in and refresh services.
 */
package com.raldafen.services

import com.pubnub.api.PubNub
import com.raldafen.models.model.apienvironment.MdlApiEnvironment
import com.raldafen.services.account.AccountService
import com.raldafen.services.account.AccountServiceImpl
import com.raldafen.services.account.AccountServiceImplV2
import com.raldafen.services.account.AccountServiceV2
import com.raldafen.services.account.CreditCardService
import com.raldafen.services.account.CreditCardServiceImpl
import com.raldafen.services.account.FcmDeviceTokenService
import com.raldafen.services.account.FcmDeviceTokenServiceImpl
import com.raldafen.services.account.HostedPciApi
import com.raldafen.services.account.HostedPciService
import com.raldafen.services.account.HostedPciServiceImpl
import com.raldafen.services.account.RefreshTokenService
import com.raldafen.services.account.RefreshTokenServiceImpl
import com.raldafen.services.account.SessionResumeService
import com.raldafen.services.account.SessionResumeServiceImpl
import com.raldafen.services.adapter.MdlRxJavaCallAdapterFactory
import com.raldafen.services.affiliation.coverage.AffiliationCoverageService
import com.raldafen.services.affiliation.coverage.AffiliationCoverageServiceImpl
import com.raldafen.services.affiliation.eligibility.AffiliationEligibilityService
import com.raldafen.services.affiliation.eligibility.AffiliationEligibilityServiceImpl
import com.raldafen.services.affiliation.search.AffiliationSearchService
import com.raldafen.services.affiliation.search.AffiliationSearchServiceImpl
import com.raldafen.services.affiliation.secure.AffiliationSecureService
import com.raldafen.services.affiliation.secure.AffiliationSecureServiceImpl
import com.raldafen.services.allergy.AllergyService
import com.raldafen.services.allergy.AllergyServiceImpl
import com.raldafen.services.authentication.ApiAuthenticationService
import com.raldafen.services.authentication.ApiAuthenticationServiceImpl
import com.raldafen.services.authentication.AuthenticationService
import com.raldafen.services.authentication.AuthenticationServiceFactory
import com.raldafen.services.authentication.AuthenticationServiceImpl
import com.raldafen.services.authentication.CheckAppVersionService
import com.raldafen.services.authentication.CheckAppVersionServiceImpl
import com.raldafen.services.authentication.DependentAuthenticationService
import com.raldafen.services.authentication.DependentAuthenticationServiceImpl
import com.raldafen.services.authentication.PasswordService
import com.raldafen.services.authentication.PasswordServiceImpl
import com.raldafen.services.behavioralhealthassessment.BehavioralHealthAssessmentService
import com.raldafen.services.behavioralhealthassessment.BehavioralHealthAssessmentServiceImpl
import com.raldafen.services.behavioralhistory.BehavioralHistoryService
import com.raldafen.services.behavioralhistory.BehavioralHistoryServiceImpl
import com.raldafen.services.chiefcomplaint.PatientChiefComplaintService
import com.raldafen.services.chiefcomplaint.PatientChiefComplaintServiceImpl
import com.raldafen.services.clinicalconcept.ClinicalConceptService
import com.raldafen.services.clinicalconcept.ClinicalConceptServiceImpl
import com.raldafen.services.customersupport.CustomerSupportService
import com.raldafen.services.customersupport.CustomerSupportServiceImpl
import com.raldafen.services.insurance.InsuranceService
import com.raldafen.services.insurance.InsuranceServiceImpl
import com.raldafen.services.labs.MdlLabImpl
import com.raldafen.services.labs.MdlLabsService
import com.raldafen.services.lifestyle.LifestyleService
import com.raldafen.services.lifestyle.LifestyleServiceImpl
import com.raldafen.services.medication.MedicationService
import com.raldafen.services.medication.MedicationServiceImpl
import com.raldafen.services.message.MessageService
import com.raldafen.services.message.MessageServiceImpl
import com.raldafen.services.notification.NotificationService
import com.raldafen.services.notification.NotificationServiceImpl
import com.raldafen.services.patient.allergy.PatientAllergyService
import com.raldafen.services.patient.allergy.PatientAllergyServiceImpl
import com.raldafen.services.patient.appointment.PatientAppointmentService
import com.raldafen.services.patient.appointment.PatientAppointmentServiceImpl
import com.raldafen.services.patient.appointment.PatientAppointmentWebSocket
import com.raldafen.services.patient.appointment.PatientAppointmentWebSocketImpl
import com.raldafen.services.patient.async.PatientAsyncService
import com.raldafen.services.patient.async.PatientAsyncServiceImpl
import com.raldafen.services.patient.behavioralhistory.PatientBehavioralHistoryService
import com.raldafen.services.patient.behavioralhistory.PatientBehavioralHistoryServiceImpl
import com.raldafen.services.patient.chroniccare.ChronicCareService
import com.raldafen.services.patient.chroniccare.ChronicCareServiceImpl
import com.raldafen.services.patient.document.PatientDocumentService
import com.raldafen.services.patient.document.PatientDocumentServiceImpl
import com.raldafen.services.patient.externalreferral.PatientExternalReferralService
import com.raldafen.services.patient.externalreferral.PatientExternalReferralServiceImpl
import com.raldafen.services.patient.familyhealthconditionhistory.PatientFamilyHealthConditionHistoryService
import com.raldafen.services.patient.familyhealthconditionhistory.PatientFamilyHealthConditionHistoryServiceImpl
import com.raldafen.services.patient.familymember.PatientFamilyMemberService
import com.raldafen.services.patient.familymember.PatientFamilyMemberServiceImpl
import com.raldafen.services.patient.healthcondition.PatientHealthConditionService
import com.raldafen.services.patient.healthcondition.PatientHealthConditionServiceImpl
import com.raldafen.services.patient.healthriskassessment.HealthRiskAssessmentService
import com.raldafen.services.patient.healthriskassessment.HealthRiskAssessmentServiceImpl
import com.raldafen.services.patient.healthtracking.MdlHealthTrackingService
import com.raldafen.services.patient.healthtracking.MdlHealthTrackingServiceImpl
import com.raldafen.services.patient.insurance.PatientInsuranceService
import com.raldafen.services.patient.insurance.PatientInsuranceServiceImpl
import com.raldafen.services.patient.labs.PatientLabsService
import com.raldafen.services.patient.labs.PatientLabsServiceImpl
import com.raldafen.services.patient.lifestyle.PatientLifestyleService
import com.raldafen.services.patient.lifestyle.PatientLifestyleServiceImpl
import com.raldafen.services.patient.medicalcondition.PatientMedicalConditionService
import com.raldafen.services.patient.medicalcondition.PatientMedicalConditionServiceImpl
import com.raldafen.services.patient.medication.PatientMedicationService
import com.raldafen.services.patient.medication.PatientMedicationServiceImpl
import com.raldafen.services.patient.optin.PatientPrimaryCarePhysicianOptInService
import com.raldafen.services.patient.optin.PatientPrimaryCarePhysicianOptInServiceImpl
import com.raldafen.services.patient.optin.PatientSpecialtyReferralOptInService
import com.raldafen.services.patient.optin.PatientSpecialtyReferralOptInServiceImpl
import com.raldafen.services.patient.payment.PatientPaymentService
import com.raldafen.services.patient.payment.PatientPaymentServiceImpl
import com.raldafen.services.patient.pediatricprofile.PatientPediatricProfileService
import com.raldafen.services.patient.pediatricprofile.PatientPediatricProfileServiceImpl
import com.raldafen.services.patient.pharmacy.PatientPharmacyService
import com.raldafen.services.patient.pharmacy.PatientPharmacyServiceImpl
import com.raldafen.services.patient.primarycarephysician.PatientPrimaryCarePhysicianService
import com.raldafen.services.patient.primarycarephysician.PatientPrimaryCarePhysicianServiceImpl
import com.raldafen.services.patient.procedure.PatientProcedureService
import com.raldafen.services.patient.procedure.PatientProcedureServiceImpl
import com.raldafen.services.patient.promocode.PatientPromoCodeService
import com.raldafen.services.patient.promocode.PatientPromoCodeServiceImpl
import com.raldafen.services.patient.provider.PatientProviderService
import com.raldafen.services.patient.provider.PatientProviderServiceImpl
import com.raldafen.services.patient.rating.PatientAppointmentRatingService
import com.raldafen.services.patient.rating.PatientAppointmentRatingServiceImpl
import com.raldafen.services.patient.sessiontracking.PatientSessionTrackingService
import com.raldafen.services.patient.sessiontracking.PatientSessionTrackingServiceImpl
import com.raldafen.services.patient.vitals.PatientVitalsService
import com.raldafen.services.patient.vitals.PatientVitalsServiceImpl
import com.raldafen.services.procedure.ProcedureService
import com.raldafen.services.procedure.ProcedureServiceImpl
import com.raldafen.services.provider.ProviderService
import com.raldafen.services.provider.ProviderServiceImpl
import com.raldafen.services.registration.PatientRegistrationService
import com.raldafen.services.registration.PatientRegistrationServiceImpl
import com.raldafen.services.registration.UserService
import com.raldafen.services.registration.UserServiceImpl
import com.raldafen.services.serversystemsettings.SystemSettingsService
import com.raldafen.services.serversystemsettings.SystemSettingsServiceImpl
import com.raldafen.services.sophie.SophieService
import com.raldafen.services.sophie.SophieServiceImpl
import com.raldafen.services.util.JsonUtil
import com.raldafen.services.util.PhotoUrlHelper
import com.raldafen.services.websocket.MdlPubNub
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the library's services and joins them to the backend: one Retrofit on [baseUrl], with
 * [JsonUtil.GSON] and [MdlRxJavaCallAdapterFactory], over the caller's [okHttpClient] (where an
 * app adds its auth header). Each method creates its service anew.
 *
 * @param baseUrl the backend's URL, ending with "/"
 * @param patientPortalUrl the patient portal's URL, which relative image paths are joined to
 * @param versionName the app's version name, sent on sign-in
 * @param apiEnvironment the app's API environment, sent on a dependent's sign-in
 * @param authenticationTokenTimeout how long, in milliseconds, a session lasts: set on each session signed in
 * @param ssoCheckTimeout how long, in milliseconds, an SSO transfer check may take in all
 * @param hostedPciUrl the hosted PCI (card tokenizing) service's URL, ending with "/"
 * @param hostedPciId the site id sent to the hosted PCI service
 * @param pubNub the PubNub client that the appointment status feed listens on
 * @param environmentPrefix the environment's prefix in the appointment status channel's name
 */
class MdlServiceFactory(
    baseUrl: String,
    patientPortalUrl: String,
    private val versionName: String,
    private val apiEnvironment: MdlApiEnvironment,
    private val authenticationTokenTimeout: Long,
    private val ssoCheckTimeout: Long,
    hostedPciUrl: String,
    private val hostedPciId: String,
    private val pubNub: PubNub,
    private val environmentPrefix: String,
    private val okHttpClient: OkHttpClient
) : AuthenticationServiceFactory {

    /**
     * Built during construction, so a baseUrl that Retrofit rejects makes the factory's
     * constructor throw, not a later service call; one without a trailing "/" is an example. Every
     * api() proxy comes from this instance.
     */
    private val retrofit = retrofit(baseUrl)
    /**
     * Same client, converter and adapter as retrofit, but on hostedPciUrl. Only hostedPciService
     * uses it, so card tokenizing still passes through any interceptor on the caller's
     * OkHttpClient, which the tests rely on.
     */
    private val hostedPciRetrofit = retrofit(hostedPciUrl)
    /**
     * One instance, shared by every service that takes it. baseUrl and patientPortalUrl are not
     * kept as fields, so these URLs stay fixed for the factory's life. The tests expect user 7's
     * small photo at <baseUrl>api/v1/users/7/photo?size=small, and a relative img/a.png joined to
     * the portal URL.
     */
    private val photoUrlHelper = PhotoUrlHelper(baseUrl, patientPortalUrl)

    /**
     * Reads the okHttpClient property. It can be called from the initializers above because
     * constructor properties are assigned before any body initializer runs, so moving these fields
     * around does not leave the client unset. Both instances get JsonUtil.GSON, so bodies on
     * either host are read and written by the same Gson, and both get the same call adapter
     * factory.
     */
    private fun retrofit(pBaseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(pBaseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(JsonUtil.GSON))
        .addCallAdapterFactory(MdlRxJavaCallAdapterFactory.create())
        .build()

    /**
     * inline and reified so that T::class.java is known at run time. T is inferred from the Impl
     * constructor parameter that each call is passed to, so the call sites name no interface.
     * Retrofit's create throws unless T is an interface. Each call yields a new proxy, always on
     * the main retrofit.
     */
    private inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /**
     * Overrides AuthenticationServiceFactory, so callers holding only that interface reach sign-in
     * through here. The proxy is created at this call, and Single.just hands that same instance to
     * every subscriber. versionName, the session timeout and ssoCheckTimeout go with it.
     */
    override fun authenticationService(): AuthenticationService =
        AuthenticationServiceImpl(Single.just(api()), versionName, authenticationTokenTimeout, ssoCheckTimeout)

    /**
     * Wrapped in Single.just like sign-in, but given no version or timeout settings.
     */
    fun apiAuthenticationService(): ApiAuthenticationService = ApiAuthenticationServiceImpl(Single.just(api()))

    /**
     * The app version check is also wrapped in a Single, yet it does not receive versionName.
     */
    fun checkAppVersionService(): CheckAppVersionService = CheckAppVersionServiceImpl(Single.just(api()))

    /**
     * The only service given apiEnvironment. It takes the proxy directly, not in a Single, and
     * unlike authenticationService it gets no SSO timeout.
     */
    fun dependentAuthenticationService(): DependentAuthenticationService =
        DependentAuthenticationServiceImpl(api(), apiEnvironment, versionName, authenticationTokenTimeout)

    fun passwordService(): PasswordService = PasswordServiceImpl(api())

    fun patientRegistrationService(): PatientRegistrationService = PatientRegistrationServiceImpl(Single.just(api()))

    fun userService(): UserService = UserServiceImpl(Single.just(api()))

    /**
     * Resuming a session gets no timeout, unlike sign-in and refresh.
     */
    fun sessionResumeService(): SessionResumeService = SessionResumeServiceImpl(api())

    fun systemSettingsService(): SystemSettingsService = SystemSettingsServiceImpl(Single.just(api()))

    /**
     * The first of the services given photoUrlHelper. The tests expect getPreviousProviders to
     * build photo URLs from provider ids and to keep the photo_url of an entry that has no id.
     */
    fun accountService(): AccountService = AccountServiceImpl(api(), photoUrlHelper)

    /**
     * A separate Impl on the same shared photoUrlHelper. In the tests, its getPatientAccountDetail
     * rewrites the patient's, family members' and appointment providers' photos at the requested
     * size.
     */
    fun accountServiceV2(): AccountServiceV2 = AccountServiceImplV2(api(), photoUrlHelper)

    /**
     * Gets no helper or settings. In the tests, a card read after delete fails with
     * MdlHttpNotFoundException, while a stored answer without a card gives null.
     */
    fun creditCardService(): CreditCardService = CreditCardServiceImpl(api())

    /**
     * Built from hostedPciRetrofit by naming HostedPciApi, because api() only reaches the main
     * retrofit. hostedPciId goes with it, and the tests see it sent as the form field sid.
     */
    fun hostedPciService(): HostedPciService = HostedPciServiceImpl(hostedPciRetrofit.create(HostedPciApi::class.java), hostedPciId)

    fun fcmDeviceTokenService(): FcmDeviceTokenService = FcmDeviceTokenServiceImpl(api())

    /**
     * Gets the same authenticationTokenTimeout as sign-in. The test expects a refreshed session's
     * expiry to be no earlier than the refresh time plus that timeout.
     */
    fun refreshTokenService(): RefreshTokenService = RefreshTokenServiceImpl(api(), authenticationTokenTimeout)

    /**
     * Appointment results go through the shared photoUrlHelper, as do the provider, message,
     * notification and family member services below.
     */
    fun patientAppointmentService(): PatientAppointmentService = PatientAppointmentServiceImpl(api(), photoUrlHelper)

    fun patientAppointmentRatingService(): PatientAppointmentRatingService = PatientAppointmentRatingServiceImpl(api())

    /**
     * Promo codes take their proxy in a Single; payments, just below, take it directly.
     */
    fun patientPromoCodeService(): PatientPromoCodeService = PatientPromoCodeServiceImpl(Single.just(api()))

    fun patientPaymentService(): PatientPaymentService = PatientPaymentServiceImpl(api())

    /**
     * No Retrofit here. Each call wraps the one PubNub client given at construction in a new
     * MdlPubNub, so every feed created works on that same client. environmentPrefix is passed
     * along unchanged.
     */
    fun patientAppointmentWebSocket(): PatientAppointmentWebSocket =
        PatientAppointmentWebSocketImpl(MdlPubNub(pubNub), environmentPrefix)

    /**
     * Both provider services, for a patient and in general, pass results through photoUrlHelper.
     */
    fun patientProviderService(): PatientProviderService = PatientProviderServiceImpl(api(), photoUrlHelper)

    fun providerService(): ProviderService = ProviderServiceImpl(api(), photoUrlHelper)

    fun patientPrimaryCarePhysicianService(): PatientPrimaryCarePhysicianService = PatientPrimaryCarePhysicianServiceImpl(api())

    fun patientPrimaryCarePhysicianOptInService(): PatientPrimaryCarePhysicianOptInService =
        PatientPrimaryCarePhysicianOptInServiceImpl(api())

    fun patientSpecialtyReferralOptInService(): PatientSpecialtyReferralOptInService = PatientSpecialtyReferralOptInServiceImpl(api())

    fun patientExternalReferralService(): PatientExternalReferralService = PatientExternalReferralServiceImpl(api())

    fun customerSupportService(): CustomerSupportService = CustomerSupportServiceImpl(api())

    fun messageService(): MessageService = MessageServiceImpl(api(), photoUrlHelper)

    fun notificationService(): NotificationService = NotificationServiceImpl(api(), photoUrlHelper)

    fun sophieService(): SophieService = SophieServiceImpl(api())

    fun patientAsyncService(): PatientAsyncService = PatientAsyncServiceImpl(api())

    fun patientSessionTrackingService(): PatientSessionTrackingService = PatientSessionTrackingServiceImpl(api())

    fun allergyService(): AllergyService = AllergyServiceImpl(api())

    fun patientAllergyService(): PatientAllergyService = PatientAllergyServiceImpl(api())

    fun behavioralHistoryService(): BehavioralHistoryService = BehavioralHistoryServiceImpl(api())

    fun patientBehavioralHistoryService(): PatientBehavioralHistoryService = PatientBehavioralHistoryServiceImpl(api())

    fun behavioralHealthAssessmentService(): BehavioralHealthAssessmentService = BehavioralHealthAssessmentServiceImpl(api())

    fun patientChiefComplaintService(): PatientChiefComplaintService = PatientChiefComplaintServiceImpl(api())

    fun clinicalConceptService(): ClinicalConceptService = ClinicalConceptServiceImpl(api())

    fun lifestyleService(): LifestyleService = LifestyleServiceImpl(api())

    fun patientLifestyleService(): PatientLifestyleService = PatientLifestyleServiceImpl(api())

    fun medicationService(): MedicationService = MedicationServiceImpl(api())

    fun patientMedicationService(): PatientMedicationService = PatientMedicationServiceImpl(api())

    fun procedureService(): ProcedureService = ProcedureServiceImpl(api())

    fun patientProcedureService(): PatientProcedureService = PatientProcedureServiceImpl(api())

    fun patientMedicalConditionService(): PatientMedicalConditionService = PatientMedicalConditionServiceImpl(api())

    fun patientHealthConditionService(): PatientHealthConditionService = PatientHealthConditionServiceImpl(api())

    fun patientFamilyHealthConditionHistoryService(): PatientFamilyHealthConditionHistoryService =
        PatientFamilyHealthConditionHistoryServiceImpl(api())

    fun patientVitalsService(): PatientVitalsService = PatientVitalsServiceImpl(api())

    fun patientPediatricProfileService(): PatientPediatricProfileService = PatientPediatricProfileServiceImpl(api())

    fun patientDocumentService(): PatientDocumentService = PatientDocumentServiceImpl(api())

    fun healthRiskAssessmentService(): HealthRiskAssessmentService = HealthRiskAssessmentServiceImpl(api())

    /**
     * The names break the Service and ServiceImpl pairing used elsewhere, but the wiring is the
     * same: a fresh proxy and no settings.
     */
    fun labsService(): MdlLabsService = MdlLabImpl(api())

    fun patientLabsService(): PatientLabsService = PatientLabsServiceImpl(api())

    fun healthTrackingService(): MdlHealthTrackingService = MdlHealthTrackingServiceImpl(api())

    fun chronicCareService(): ChronicCareService = ChronicCareServiceImpl(api())

    fun patientPharmacyService(): PatientPharmacyService = PatientPharmacyServiceImpl(api())

    fun patientInsuranceService(): PatientInsuranceService = PatientInsuranceServiceImpl(api())

    fun insuranceService(): InsuranceService = InsuranceServiceImpl(api())

    /**
     * Family member results also pass through photoUrlHelper, with no settings besides the proxy.
     */
    fun patientFamilyMemberService(): PatientFamilyMemberService = PatientFamilyMemberServiceImpl(api(), photoUrlHelper)

    /**
     * The coverage, eligibility and search affiliation services take a Single of their proxy,
     * while affiliationSecureService below takes its proxy directly.
     */
    fun affiliationCoverageService(): AffiliationCoverageService = AffiliationCoverageServiceImpl(Single.just(api()))

    fun affiliationEligibilityService(): AffiliationEligibilityService = AffiliationEligibilityServiceImpl(Single.just(api()))

    fun affiliationSearchService(): AffiliationSearchService = AffiliationSearchServiceImpl(Single.just(api()))

    fun affiliationSecureService(): AffiliationSecureService = AffiliationSecureServiceImpl(api())
}
