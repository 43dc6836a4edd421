package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * Pays the amount of a patient's pending balance; the route names no patient, so the body does.
 */
data class MdlPaymentPendingBalance(
    @SerializedName("patient_id") val patientId: Int? = null,
    @SerializedName("amount") val amount: Double? = null
)
