/*
 * Carries the eligibility check result alongside the message, so handlers can read it after
 * catching.
 */
package com.raldafen.services.exception.model

import com.raldafen.models.model.MdlEligibilityCheckResult
import com.raldafen.services.exception.MdlRunTimeException

class MdlWrongAffiliationException(message: String, val result: MdlEligibilityCheckResult)
    : MdlRunTimeException(message)
