package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlProviderTreatmentOrientationName(override val value: String) : MdlWireValue {
    COGNITIVE_BEHAVIORAL("cognitive_behavioral"),
    NOT_FOUND("not_found");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlProviderTreatmentOrientationName>(values(), NOT_FOUND)
}
