/*
 * Reads "active" and "inactive" as constants; any other status reads as null, the same as an
 * explicit JSON null.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlPatientMedicationStatus(override val value: String) : MdlWireValue {
    ACTIVE("active"),
    INACTIVE("inactive");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlPatientMedicationStatus>(values())
}
