/*
 * Names a relative in the family health history by a lowercase wire string; an unknown or
 * differently cased string, like "Aunt", reads as null.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlFamilyHealthConditionRelationship(override val value: String) : MdlWireValue {
    CHILD("child"),
    MOTHER("mother"),
    FATHER("father"),
    SISTER("sister"),
    BROTHER("brother"),
    SON("son"),
    DAUGHTER("daughter"),
    GRANDMOTHER("grandmother"),
    GRANDFATHER("grandfather");

    /**
     * String conversion gives the wire string, so MOTHER prints as "mother" rather than as the
     * constant name.
     */
    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlFamilyHealthConditionRelationship>(values())
}
