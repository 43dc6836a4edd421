/*
 * Holds one question name, "has_primary_care_physician"; the adapter turns any other name into
 * null and writes this constant as that string.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlPatientPrimaryCarePhysicianQuestionName(override val value: String) : MdlWireValue {
    HAS_PRIMARY_CARE_PHYSICIAN("has_primary_care_physician");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlPatientPrimaryCarePhysicianQuestionName>(values())
}
