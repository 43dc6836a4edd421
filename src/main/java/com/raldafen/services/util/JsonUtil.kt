/*
 * Holds one Gson instance, built once when the object is first used, and sends every conversion in
 * both directions through it, so all callers share the same adapters and date format. Each enum
 * type gets an adapter bound to that exact class. The factories cover wider families: Calendar,
 * ZonedDateTime, ZoneId, TimeZone, string booleans, optional values and state wrappers.
 * GsonBuilder.create places later registrations ahead of earlier ones, so when two of them claim
 * the same type, the one further down the chain wins. setDateFormat only affects Gson's built-in
 * java.util.Date handling, which is written with day precision and loses the time of day.
 */
package com.raldafen.services.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.raldafen.core_models.enumz.AsyncEscalateTo
import com.raldafen.models.api.MdlStateWrapper
import com.raldafen.models.enumz.MdlAppointmentInviteeStatus
import com.raldafen.models.enumz.MdlAppointmentMethod
import com.raldafen.models.enumz.MdlAppointmentRatingValue
import com.raldafen.models.enumz.MdlAppointmentStatus
import com.raldafen.models.enumz.MdlBehavioralFamilyHistoryCondition
import com.raldafen.models.enumz.MdlBehavioralHealthReason
import com.raldafen.models.enumz.MdlBehavioralMedicalCondition
import com.raldafen.models.enumz.MdlConsultationType
import com.raldafen.models.enumz.MdlFamilyHealthConditionRelationship
import com.raldafen.models.enumz.MdlFirebaseMessagePriority
import com.raldafen.models.enumz.MdlLabCompany
import com.raldafen.models.enumz.MdlLabOrderType
import com.raldafen.models.enumz.MdlMessageActionLocation
import com.raldafen.models.enumz.MdlNotificationCTA
import com.raldafen.models.enumz.MdlNotificationCategory
import com.raldafen.models.enumz.MdlPatientAppointmentOnCallActionLabel
import com.raldafen.models.enumz.MdlPatientAppointmentOnCallMessageKey
import com.raldafen.models.enumz.MdlPatientAppointmentOnCallUpdateStatus
import com.raldafen.models.enumz.MdlPatientAppointmentPreferredTime
import com.raldafen.models.enumz.MdlPatientChronicCarePlanActivityStatus
import com.raldafen.models.enumz.MdlPatientChronicCarePlanActivityType
import com.raldafen.models.enumz.MdlPatientMedicationStatus
import com.raldafen.models.enumz.MdlPatientPrimaryCarePhysicianQuestionName
import com.raldafen.models.enumz.MdlPatientPromoCodeStatus
import com.raldafen.models.enumz.MdlPatientSessionTrackingAppointmentType
import com.raldafen.models.enumz.MdlPatientSessionTrackingCondition
import com.raldafen.models.enumz.MdlPatientSessionTrackingInteraction
import com.raldafen.models.enumz.MdlProviderPopulationServedName
import com.raldafen.models.enumz.MdlProviderTreatmentOrientationName
import com.raldafen.models.enumz.MdlRemoteTrackingDeviceType
import com.raldafen.models.enumz.MdlRequestedAppointmentStatus
import com.raldafen.models.enumz.MdlSessionRestoreType
import com.raldafen.models.enumz.MdlSophieSessionResponseType
import com.raldafen.models.enumz.MdlVideoTechnology
import com.raldafen.models.enumz.ResultType
import com.raldafen.models.enumz.YesNoUnknown
import com.raldafen.models.enumz.fwf.FwfCreditCardType
import com.raldafen.models.enumz.fwf.FwfGender
import com.raldafen.models.enumz.fwf.FwfGenderPreference
import com.raldafen.models.enumz.fwf.FwfRelationship
import com.raldafen.models.enumz.fwf.FwfRelationshipConsultationInvitee
import com.raldafen.models.enumz.fwf.FwfSSOGender
import com.raldafen.models.enumz.fwf.FwfSSORelationship
import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.enumz.sessiontracking.MdlPatientSessionTrackingStepKeyName
import com.raldafen.services.typeadapters.ZoneIdTypeAdapterFactory
import com.raldafen.services.typeadapters.ZonedDateTimeTypeAdapterFactory
import com.raldafen.services.typeadapters.calendar.CalendarTypeAdapterFactory
import com.raldafen.services.typeadapters.optional.MdlOptionalAdapterFactory
import com.raldafen.services.typeadapters.stringbooleans.StringBooleanTypeAdapterFactory
import com.raldafen.services.typeadapters.timezone.TimeZoneTypeAdapterFactory

import java.lang.reflect.Type

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Generic utility class for encapsulating json processing <---> java object via
 * the external [Gson] implementation.
 */
object JsonUtil {
    /**
     * [Gson] processor which defines all required typeadapters so everyone
     * can be using the same implementation with the same underlying
     * components.
     */
    @JvmField
    val GSON: Gson = GsonBuilder()
            .registerTypeAdapter(FwfGender::class.java, FwfGender.GsonTypeAdapter)
            .registerTypeAdapter(ResultType::class.java, ResultType.GsonTypeAdapter)
            .registerTypeAdapter(FwfState::class.java, FwfState.GsonTypeAdapter)
            .registerTypeAdapter(FwfRelationship::class.java, FwfRelationship.GsonTypeAdapter)
            .registerTypeAdapter(FwfRelationshipConsultationInvitee::class.java, FwfRelationshipConsultationInvitee.GsonTypeAdapter)
            .registerTypeAdapter(FwfSSORelationship::class.java, FwfSSORelationship.GsonTypeAdapter)
            .registerTypeAdapter(FwfSSOGender::class.java, FwfSSOGender.GsonTypeAdapter)
            .registerTypeAdapter(MdlConsultationType::class.java, MdlConsultationType.GsonTypeAdapter)
            .registerTypeAdapter(MdlAppointmentRatingValue::class.java, MdlAppointmentRatingValue.GsonTypeAdapter)
            .registerTypeAdapter(MdlBehavioralHealthReason::class.java, MdlBehavioralHealthReason.GsonTypeAdapter)
            .registerTypeAdapter(MdlBehavioralMedicalCondition::class.java, MdlBehavioralMedicalCondition.GsonTypeAdapter)
            .registerTypeAdapter(MdlBehavioralFamilyHistoryCondition::class.java, MdlBehavioralFamilyHistoryCondition.GsonTypeAdapter)
            .registerTypeAdapter(MdlFamilyHealthConditionRelationship::class.java, MdlFamilyHealthConditionRelationship.GsonTypeAdapter)
            .registerTypeAdapter(MdlSessionRestoreType::class.java, MdlSessionRestoreType.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientPromoCodeStatus::class.java, MdlPatientPromoCodeStatus.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientAppointmentPreferredTime::class.java, MdlPatientAppointmentPreferredTime.GsonTypeAdapter)
            .registerTypeAdapter(MdlVideoTechnology::class.java, MdlVideoTechnology.GsonTypeAdapter)
            .registerTypeAdapter(FwfCreditCardType::class.java, FwfCreditCardType.GsonTypeAdapter)
            .registerTypeAdapterFactory(CalendarTypeAdapterFactory)
            .registerTypeAdapter(FwfGenderPreference::class.java, FwfGenderPreference.GsonTypeAdapter)
            .registerTypeAdapter(MdlFirebaseMessagePriority::class.java, MdlFirebaseMessagePriority.GsonTypeAdapter)
            .registerTypeAdapterFactory(ZonedDateTimeTypeAdapterFactory)
            .registerTypeAdapterFactory(ZoneIdTypeAdapterFactory)
            .registerTypeAdapterFactory(TimeZoneTypeAdapterFactory)
            .registerTypeAdapterFactory(StringBooleanTypeAdapterFactory)
            .registerTypeAdapterFactory(MdlOptionalAdapterFactory)
            .registerTypeAdapterFactory(MdlStateWrapper.StateWrapperTypeAdapterFactory)
            .registerTypeAdapter(MdlPatientAppointmentOnCallUpdateStatus::class.java, MdlPatientAppointmentOnCallUpdateStatus.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientAppointmentOnCallActionLabel::class.java, MdlPatientAppointmentOnCallActionLabel.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientPrimaryCarePhysicianQuestionName::class.java, MdlPatientPrimaryCarePhysicianQuestionName.GsonTypeAdapter)
            .registerTypeAdapter(MdlProviderPopulationServedName::class.java, MdlProviderPopulationServedName.GsonTypeAdapter)
            .registerTypeAdapter(MdlProviderTreatmentOrientationName::class.java, MdlProviderTreatmentOrientationName.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientAppointmentOnCallMessageKey::class.java, MdlPatientAppointmentOnCallMessageKey.GsonTypeAdapter)
            .registerTypeAdapter(MdlMessageActionLocation::class.java, MdlMessageActionLocation.GsonTypeAdapter)
            .registerTypeAdapter(YesNoUnknown::class.java, YesNoUnknown.GsonTypeAdapter)
            .registerTypeAdapter(MdlAppointmentInviteeStatus::class.java, MdlAppointmentInviteeStatus.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientSessionTrackingStepKeyName::class.java, MdlPatientSessionTrackingStepKeyName.GsonTypeAdapter)
            .registerTypeAdapter(MdlAppointmentMethod::class.java, MdlAppointmentMethod.GsonTypeAdapter)
            .registerTypeAdapter(MdlRequestedAppointmentStatus::class.java, MdlRequestedAppointmentStatus.GsonTypeAdapter)
            .registerTypeAdapter(MdlAppointmentStatus::class.java, MdlAppointmentStatus.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientSessionTrackingAppointmentType::class.java, MdlPatientSessionTrackingAppointmentType.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientSessionTrackingCondition::class.java, MdlPatientSessionTrackingCondition.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientSessionTrackingInteraction::class.java, MdlPatientSessionTrackingInteraction.GsonTypeAdapter)
            .registerTypeAdapter(MdlLabOrderType::class.java, MdlLabOrderType.GsonTypeAdapter)
            .registerTypeAdapter(MdlLabCompany::class.java, MdlLabCompany.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientMedicationStatus::class.java, MdlPatientMedicationStatus.GsonTypeAdapter)
            .registerTypeAdapter(MdlNotificationCategory::class.java, MdlNotificationCategory.GsonTypeAdapter)
            .registerTypeAdapter(MdlNotificationCTA::class.java, MdlNotificationCTA.GsonTypeAdapter)
            .registerTypeAdapter(MdlRemoteTrackingDeviceType::class.java, MdlRemoteTrackingDeviceType.GsonTypeAdapter)
            .registerTypeAdapter(MdlSophieSessionResponseType::class.java, MdlSophieSessionResponseType.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientChronicCarePlanActivityType::class.java, MdlPatientChronicCarePlanActivityType.GsonTypeAdapter)
            .registerTypeAdapter(MdlPatientChronicCarePlanActivityStatus::class.java, MdlPatientChronicCarePlanActivityStatus.GsonTypeAdapter)
            .registerTypeAdapter(AsyncEscalateTo::class.java, AsyncEscalateTo.GsonTypeAdapter)
            .setDateFormat("yyyy-MM-dd")
            .create()

    /**
     * Uses the [GSON] processor to convert the object instance into a json representation
     * of it.
     *
     * @param pObject   [Object] instance
     * @return  json representation of object
     */
    @JvmStatic
    fun toJson(pObject: Any?): String {
        // Gson picks the adapter from the runtime class of pObject, so generic type arguments are
        // not available. A null argument produces the four-character string null, not an empty
        // string.
        return GSON.toJson(pObject)
    }

    /**
     * Uses the [GSON] processor to convert a json representation of an object back into
     * an object instance.
     *
     * @param pJson     json representation to be processed into an object instance.
     * @param pClassOfT the [Class] of the json representation
     * @param T         the generic type to be processed
     * @return  an [Object] encapsulating the converted json representation.
     */
    @JvmStatic
    fun <T> fromJson(pJson: String?, pClassOfT: Class<T>): T? {
        // Gson returns null when pJson is null or empty, which is why the result is nullable.
        // Malformed input throws JsonSyntaxException instead of returning null. A class cannot
        // carry type arguments, so passing List::class.java gives elements built from Gson's
        // defaults rather than this file's enum adapters. Use the Type overload for generic
        // targets.
        return GSON.fromJson(pJson, pClassOfT)
    }

    /**
     * Uses the [GSON] processor to convert a json representation of an object back into
     * an object instance.
     *
     * @param pJson     json representation to be processed into an object instance.
     * @param pType     the [Type] of the json representation
     * @param T         the generic type to be processed
     * @return  an [Object] encapsulating the converted json representation.
     */
    @JvmStatic
    fun <T> fromJson(pJson: String?, pType: Type): T? {
        // The result is cast to T without checking it against pType. If the caller's T and pType
        // disagree, the error appears later as a ClassCastException where the value is used, not
        // here. For a list of FwfState, pass a Type built from a TypeToken subclass so the element
        // type reaches the registered FwfState adapter.
        return GSON.fromJson(pJson, pType)
    }
}
