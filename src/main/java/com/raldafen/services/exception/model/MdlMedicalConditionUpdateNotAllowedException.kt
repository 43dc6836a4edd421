/*
 * MdlRunTimeException subtype with a required message, so this refusal is caught by type.
 */
package com.raldafen.services.exception.model

import com.raldafen.services.exception.MdlRunTimeException

class MdlMedicalConditionUpdateNotAllowedException(message: String) : MdlRunTimeException(message)
