package com.raldafen.models.enumz.fwf

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class FwfState(override val value: String) : MdlWireValue {
    CA("CA");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<FwfState>(values())
}
