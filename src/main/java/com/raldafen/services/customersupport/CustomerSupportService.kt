/*
 * Defines the support operations the app uses: lists of FAQs, countries and state timezones, and
 * sending one message.
 */
package com.raldafen.services.customersupport

import com.raldafen.models.model.MdlCountry
import com.raldafen.models.model.MdlCustomerSupportMessage
import com.raldafen.models.model.MdlCustomerSupportMessageInfo
import com.raldafen.models.model.MdlFaq
import com.raldafen.models.model.MdlStateTimezone
import io.reactivex.Maybe
import io.reactivex.Single

interface CustomerSupportService {

    fun getFaqList(): Single<List<MdlFaq>>

    fun getSupportedCountries(): Single<List<MdlCountry>>

    fun getStateTimezones(): Single<List<MdlStateTimezone>>

    /**
     * Returns Maybe rather than Single, so subscribers must handle completion with no value.
     */
    fun sendCustomerSupportMessage(pCustomerSupportMessage: MdlCustomerSupportMessage): Maybe<MdlCustomerSupportMessageInfo>
}
