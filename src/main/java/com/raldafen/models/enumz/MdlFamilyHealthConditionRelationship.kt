package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlFamilyHealthConditionRelationship(override val value: String) : MdlWireValue {
    CHILD("child");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlFamilyHealthConditionRelationship>(values())
}
