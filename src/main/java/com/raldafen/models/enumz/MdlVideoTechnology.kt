/*
 * Only "twilio" maps to a constant; the adapter reads any other video technology string as null.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlVideoTechnology(override val value: String) : MdlWireValue {
    TWILIO("twilio");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlVideoTechnology>(values())
}
