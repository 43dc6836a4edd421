/*
 * Sends a device's FCM token together with the patient it belongs to.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * Registers a device's FCM token for a patient.
 */
data class MdlFcmDeviceTokenRequest(
    @SerializedName("device_token") val deviceToken: String,
    @SerializedName("patient_id") val patientId: Int
) {
    companion object {
        @JvmStatic
        fun withFcmDeviceToken(pFcmDeviceToken: String, pPatientId: Int) = MdlFcmDeviceTokenRequest(pFcmDeviceToken, pPatientId)
    }
}
