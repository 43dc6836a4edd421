/*
 * Pairs a patient id with the picture to upload, built through a builder that Java callers reach
 * from the static builder().
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

data class MdlProfilePictureRequest(
    @SerializedName("patient_id") val patientId: String? = null,
    @SerializedName("profile_picture") val profilePictureRequest: MdlProfilePictureInfo? = null
) {
    class Builder {
        private var patientId: String? = null
        private var profilePictureRequest: MdlProfilePictureInfo? = null

        fun patientId(pPatientId: String) = apply { patientId = pPatientId }

        fun profilePictureRequest(pProfilePicture: MdlProfilePictureInfo) = apply { profilePictureRequest = pProfilePicture }

        /**
         * The patient id is a string here, and either part left unset stays null in the built
         * request.
         */
        fun build() = MdlProfilePictureRequest(patientId, profilePictureRequest)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
