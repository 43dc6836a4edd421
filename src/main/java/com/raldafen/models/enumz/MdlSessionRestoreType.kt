/*
 * Has one restore type, "pin"; a restore type string of any other kind reads as null.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlSessionRestoreType(override val value: String) : MdlWireValue {
    PIN("pin");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlSessionRestoreType>(values())
}
