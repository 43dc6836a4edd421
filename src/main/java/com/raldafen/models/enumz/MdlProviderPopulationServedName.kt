package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlProviderPopulationServedName(override val value: String) : MdlWireValue {
    ADULTS("adults"),
    NOT_FOUND("not_found");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlProviderPopulationServedName>(values(), NOT_FOUND)
}
