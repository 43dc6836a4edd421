/*
 * Names the lab company as "quest" or "labcorp"; any other company string reads as null, not as a
 * constant.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlLabCompany(override val value: String) : MdlWireValue {
    QUEST("quest"),
    LABCORP("labcorp");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlLabCompany>(values())
}
