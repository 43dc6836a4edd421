/*
 * Wraps a list of family health condition histories under one JSON key, with a builder that Java
 * callers reach through the static builder().
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientFamilyHealthConditionHistory

/**
 * A patient's family health condition history, as sent and as answered.
 */
data class MdlPatientFamilyHealthConditionHistoryRequest(
    @SerializedName("family_health_condition_histories")
    val familyHealthConditionHistories: Optional<List<MdlPatientFamilyHealthConditionHistory>> = Optional.absent()
) {
    class Builder {
        private var familyHealthConditionHistories: List<MdlPatientFamilyHealthConditionHistory>? = null

        fun familyHealthConditionHistories(pHistories: List<MdlPatientFamilyHealthConditionHistory>) =
            apply { familyHealthConditionHistories = pHistories }

        /**
         * The stored list is wrapped by Optional.fromNullable, so building without calling the
         * setter gives an absent field, while an empty list stays present; a second setter call
         * replaces the first list.
         */
        fun build() = MdlPatientFamilyHealthConditionHistoryRequest(Optional.fromNullable(familyHealthConditionHistories))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
