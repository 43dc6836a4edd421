package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * A document to add to a patient's records: its name and its content as text (a file
 * base64-encoded).
 */
data class MdlPatientNewDocument(
    @SerializedName("name") val name: String? = null,
    @SerializedName("content") val content: String? = null
)
