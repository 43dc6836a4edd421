/*
 * Wraps one allergy under the "allergy" key, built directly or through a chained builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientAllergy

/**
 * An allergy to add to a patient's records.
 */
data class MdlAddAllergyRequest(
    @SerializedName("allergy") val allergy: MdlPatientAllergy? = null
) {
    class Builder {
        private var allergy: MdlPatientAllergy? = null

        fun allergy(pAllergy: MdlPatientAllergy) = apply { allergy = pAllergy }

        /**
         * If no allergy was set, the request is built with a null allergy.
         */
        fun build() = MdlAddAllergyRequest(allergy)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
