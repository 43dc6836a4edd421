/*
 * Rates an appointment as "good" or "bad" on the wire; any other string, such as "ok", reads as
 * null.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlAppointmentRatingValue(override val value: String) : MdlWireValue {
    GOOD("good"),
    BAD("bad");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlAppointmentRatingValue>(values())
}
