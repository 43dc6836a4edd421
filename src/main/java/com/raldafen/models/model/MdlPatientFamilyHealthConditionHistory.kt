package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlFamilyHealthConditionRelationship

/**
 * A health condition in a patient's family, and the relative who has it.
 */
data class MdlPatientFamilyHealthConditionHistory(
    @SerializedName("relationship") val relationship: Optional<MdlFamilyHealthConditionRelationship> = Optional.absent(),
    @SerializedName("condition") val condition: Optional<String> = Optional.absent()
) {
    fun withFirstRelationship(pRelationship: MdlFamilyHealthConditionRelationship) =
        copy(relationship = Optional.of(pRelationship))
}
