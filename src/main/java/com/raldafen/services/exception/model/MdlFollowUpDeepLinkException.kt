/*
 * Defines a sealed set of deep-link follow-up failures, each building its own fixed message; two
 * of them put the provider type id they receive into that message.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

sealed class MdlFollowUpDeepLinkException(message: String) : MdlRunTimeException(message) {


    /**
     * Takes no arguments, so its message is always the same text.
     */
    class NoPrimaryFamilyMember :
        MdlFollowUpDeepLinkException("User did not complaint with the filer of PrimaryFamilyMember != null")

    /**
     * The Int is joined into the text, so 7 gives "deep link: 7 does not match".
     */
    class ProviderTypeNotFound(providerType: Int) :
        MdlFollowUpDeepLinkException("Provider type Id provided in the deep link: " + providerType + " does not match with any Provider types for the user")

    class PreviousAppointmentNotFound(providerType: Int) :
        MdlFollowUpDeepLinkException("previous appointment not found, this could happen due the provider type is not right, sechdule_session will return null if the provider type is not the right one: value gotten -> " + providerType + " ")
}
