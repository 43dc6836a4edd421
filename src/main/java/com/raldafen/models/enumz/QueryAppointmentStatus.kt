/*
 * Holds the "upcoming" status only; toString returns that wire string, and any other string reads
 * as null.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class QueryAppointmentStatus(override val value: String) : MdlWireValue {
    UPCOMING("upcoming");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<QueryAppointmentStatus>(values())
}
