package com.raldafen.models.enumz.helpers

/**
 * A boolean that the backend sends as "1" or "0".
 */
enum class NumericBoolean(override val value: String) : MdlWireValue {
    TRUE("1"),
    FALSE("0");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<NumericBoolean>(values())
}
