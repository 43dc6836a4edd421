package com.raldafen.models.enumz.helpers

/**
 * A boolean that the backend sends as "yes" or "no".
 */
enum class YesNoBoolean(override val value: String) : MdlWireValue {
    YES("yes"),
    NO("no");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<YesNoBoolean>(values())
}
