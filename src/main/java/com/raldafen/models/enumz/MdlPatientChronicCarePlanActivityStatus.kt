/*
 * Only "completed" maps to a constant; every other status string reads as null, so a null here
 * also covers unlisted statuses.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlPatientChronicCarePlanActivityStatus(override val value: String) : MdlWireValue {
    COMPLETED("completed");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlPatientChronicCarePlanActivityStatus>(values())
}
