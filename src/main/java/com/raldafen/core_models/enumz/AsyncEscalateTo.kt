/*
 * A wire-valued enum whose toString gives its wire value, with a Gson adapter built over values().
 */
package com.raldafen.core_models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class AsyncEscalateTo(override val value: String) : MdlWireValue {
    ;

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<AsyncEscalateTo>(values())
}
