/*
 * Defines an eligibility failure that holds two cost strings and an insurance error text, and
 * gives the costs back as Doubles parsed again on each read.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlEligibilityCostCheckException(
    private val mCostWithNoPromoCode: String,
    private val mCost: String,
    pError: String,
    val insuranceError: String
) : MdlRunTimeException(pError) {

    val cost: Double
        get() {
            // Keeps everything after the first "$", so "$12.50" parses to 12.5; with no "$",
            // indexOf returns -1 and the whole string is parsed, and non-numeric text throws
            // NumberFormatException.
            val tTotalString = mCost.substring(mCost.indexOf("$") + 1)
            return java.lang.Double.valueOf(tTotalString)
        }

    val costNoPromoCode: Double
        get() {
            // Parses the same way as cost, but from the cost without the promo code.
            val tTotalString = mCostWithNoPromoCode.substring(mCostWithNoPromoCode.indexOf("$") + 1)
            return java.lang.Double.valueOf(tTotalString)
        }

}
