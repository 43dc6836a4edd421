/*
 * Defines an exception whose message puts the given expiration date string into a fixed template.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlIneligibleExpirationDateException(date: String) :
    MdlRunTimeException("something went wrong while splitting/formatting expiration date: $date")
