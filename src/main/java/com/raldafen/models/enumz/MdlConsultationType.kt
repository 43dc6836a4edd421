/*
 * Sends a consultation as "video" or "phone"; matching is exact, so "Video" reads back as null.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlConsultationType(override val value: String) : MdlWireValue {
    VIDEO("video"),
    PHONE("phone");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlConsultationType>(values())
}
