/*
 * Splits external appointments into "upcoming" and "past"; toString gives that string, and any
 * other status string reads as null.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class QueryExternalAppointmentStatus(override val value: String) : MdlWireValue {
    UPCOMING("upcoming"),
    PAST("past");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<QueryExternalAppointmentStatus>(values())
}
