/*
 * Lists the populations a provider serves by their lowercase wire strings, with NOT_FOUND as the
 * fallback constant.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlProviderPopulationServedName(override val value: String) : MdlWireValue {
    CHILDREN("children"),
    ADOLESCENTS("adolescents"),
    ADULTS("adults"),
    SENIORS("seniors"),
    COUPLES("couples"),
    FAMILIES("families"),
    NOT_FOUND("not_found");

    override fun toString() = value

    /**
     * Passing NOT_FOUND makes an unknown string, such as "veterans", read as NOT_FOUND instead of
     * null; a JSON null still reads as null.
     */
    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlProviderPopulationServedName>(values(), NOT_FOUND)
}
