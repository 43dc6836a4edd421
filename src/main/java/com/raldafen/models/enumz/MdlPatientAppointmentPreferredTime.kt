/*
 * Carries the preferred time of day as "morning", "afternoon" or "evening"; an unlisted string
 * such as "night" reads as null.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlPatientAppointmentPreferredTime(override val value: String) : MdlWireValue {
    MORNING("morning"),
    AFTERNOON("afternoon"),
    EVENING("evening");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlPatientAppointmentPreferredTime>(values())
}
