/*
 * Names session-tracking step keys by their wire strings, which toString returns; the nested Gson
 * adapter maps strings to the declared constants.
 */
package com.raldafen.models.enumz.sessiontracking

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlPatientSessionTrackingStepKeyName(override val value: String) : MdlWireValue {
    ;

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlPatientSessionTrackingStepKeyName>(values())
}
