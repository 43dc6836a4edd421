/*
 * Maps each support API response to the service's domain types by picking one field out of the
 * response body. The three list calls turn an absent value from flatMapOptional into a new empty
 * ArrayList. The send call wraps the message in a request object through its builder before
 * posting it.
 */
package com.raldafen.services.customersupport

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlCustomerSupportMessageRequest
import com.raldafen.models.model.MdlCountry
import com.raldafen.models.model.MdlCustomerSupportMessage
import com.raldafen.models.model.MdlCustomerSupportMessageInfo
import com.raldafen.models.model.MdlFaq
import com.raldafen.models.model.MdlStateTimezone
import io.reactivex.Maybe
import io.reactivex.Single

class CustomerSupportServiceImpl(private val api: CustomerSupportApi) : CustomerSupportService {

    override fun getFaqList(): Single<List<MdlFaq>> =
            api.getFaqList().flatMapOptional { it.faqList }.toSingle(ArrayList())

    override fun getSupportedCountries(): Single<List<MdlCountry>> =
            api.getSupportedCountries().flatMapOptional { it.countries }.toSingle(ArrayList())

    override fun getStateTimezones(): Single<List<MdlStateTimezone>> =
            api.getStateTimezones().flatMapOptional { it.stateTimezones }.toSingle(ArrayList())

    /**
     * There is no toSingle default here, unlike the list calls, so if flatMapOptional yields no
     * info the returned Maybe completes empty.
     */
    override fun sendCustomerSupportMessage(pCustomerSupportMessage: MdlCustomerSupportMessage):
            Maybe<MdlCustomerSupportMessageInfo> =
            api.sendMessageCustomerSupport(MdlCustomerSupportMessageRequest.builder()
                    .newCustomerSupportMessage(pCustomerSupportMessage)
                    .build())
                    .flatMapOptional { it.newCustomerSupportMessageInfo }
}
