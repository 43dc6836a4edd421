/*
 * Wraps one new document under the "patient_document" key, built directly or through a chained
 * builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientNewDocument

/**
 * A document to add to a patient's records.
 */
data class MdlAddPatientDocumentRequest(
    @SerializedName("patient_document") val patientDocument: MdlPatientNewDocument? = null
) {
    class Builder {
        private var patientDocument: MdlPatientNewDocument? = null

        fun patientDocument(pPatientDocument: MdlPatientNewDocument) = apply { patientDocument = pPatientDocument }

        /**
         * If patientDocument was never called, the request is built with a null document; a second
         * call replaces the first.
         */
        fun build() = MdlAddPatientDocumentRequest(patientDocument)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
