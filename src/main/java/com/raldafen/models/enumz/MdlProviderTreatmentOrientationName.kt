/*
 * Names a provider's treatment orientation by its snake_case wire string, as in
 * "cognitive_behavioral" for COGNITIVE_BEHAVIORAL.
 */
package com.raldafen.models.enumz

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class MdlProviderTreatmentOrientationName(override val value: String) : MdlWireValue {
    COGNITIVE_BEHAVIORAL("cognitive_behavioral"),
    DIALECTICAL_BEHAVIORAL("dialectical_behavioral"),
    PSYCHODYNAMIC("psychodynamic"),
    HUMANISTIC("humanistic"),
    ACCEPTANCE_AND_COMMITMENT("acceptance_and_commitment"),
    SOLUTION_FOCUSED("solution_focused"),
    FAMILY_SYSTEMS("family_systems"),
    MINDFULNESS_BASED("mindfulness_based"),
    /**
     * NOT_FOUND has a wire string of its own, so writing it sends "not_found" back rather than
     * null.
     */
    NOT_FOUND("not_found");

    override fun toString() = value

    /**
     * An orientation string with no constant, such as "gestalt", reads as NOT_FOUND; only a JSON
     * null reads as null.
     */
    object GsonTypeAdapter : MdlEnumTypeAdapter<MdlProviderTreatmentOrientationName>(values(), NOT_FOUND)
}
